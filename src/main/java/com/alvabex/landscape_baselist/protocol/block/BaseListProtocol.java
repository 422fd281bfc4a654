package com.alvabex.landscape_baselist.protocol.block;

/**
 * block 接口通用模板
 */
public interface BaseListProtocol {
}
