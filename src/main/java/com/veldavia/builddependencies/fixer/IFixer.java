package com.veldavia.builddependencies.fixer;

/**
 * The hot-patch hook: PatchManager stores an instance in a patched class's static
 * "__fixer_ly06__" field, and each method of that class asks it first. A non-null result replaces
 * the method's own body; null lets the body run.
 */
public interface IFixer {
    FixerResult fix(String methodName, String methodDesc, Object thiz, Object[] args);
}
