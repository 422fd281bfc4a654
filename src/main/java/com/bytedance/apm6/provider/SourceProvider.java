/*
 * Declares one method that supplies a Source whenever asked.
 */
package com.bytedance.apm6.provider;

public interface SourceProvider {
    Source provide();
}
