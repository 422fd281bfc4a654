package com.alvabex.danmaku.api.base;

/**
 * 泛型弹幕基类
 */
public abstract class GenericDanmakuBase<T, C> {

}
