package com.veldavia.builddependencies.fixer;

/** What a patched method returns instead of running its own body. */
public class FixerResult {
    public Object value;
}
