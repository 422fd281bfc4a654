/*
 * Adds extra dex or jar files to an existing class loader's search path by reaching into its
 * pathList object through reflection. The platform's own factory method builds the new element
 * objects, and they are appended to the pathList's dexElements array. install picks one of three
 * nested installers by SDK level, and each one reads pathList, calls its buildDexElements and
 * hands the result to appendFieldArray. The two newer installers also collect per-file
 * IOExceptions from the factory, log them and merge them into the pathList's
 * dexElementsSuppressedExceptions field. They then fail with an IOException, after the elements
 * have already been appended.
 */
package com.veldavia.builddependencies.fixer;

import android.os.Build;

import com.veldavia.builddependencies.log.Logger2;
import com.veldavia.builddependencies.reflect.Reflector;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class DexInstaller {

	/**
	 * Replaces the array held in fieldName with a longer copy of the same component type, keeping
	 * the original entries first and putting extraObjs after them. For example, 3 existing entries
	 * and 1 extra give a 4-slot array with the new entry at index 3. Array.newInstance keeps the
	 * field's exact array type so the reflective set accepts the new array. The field is looked up
	 * on the instance's runtime class.
	 */
	static void appendFieldArray(Object instance, final String fieldName, final Object[] extraObjs) throws NoSuchFieldException, IllegalAccessException {
		final Object[] originObjs = (Object[]) Reflector.getFieldValueOrThrow(instance, instance.getClass(), fieldName);
		final Object[] concatenated = (Object[]) Array.newInstance(originObjs.getClass().getComponentType(), originObjs.length + extraObjs.length);
		System.arraycopy(originObjs, 0, concatenated, 0, originObjs.length);
		System.arraycopy(extraObjs, 0, concatenated, originObjs.length, extraObjs.length);
		Reflector.setFieldValueOrThrow(instance, instance.getClass(), fieldName, concatenated);
	}

	/**
	 * Used below KitKat, where the factory takes no exception list, so per-file failures are not
	 * collected here.
	 */
	private static class LegacyInstaller {
		static void install(ClassLoader classLoader, List<File> additionalClassPathEntries, File optimizedDirectory) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			Object pathList = Reflector.getFieldValueOrThrow(classLoader, classLoader.getClass(), "pathList");
			// The list is copied into a new ArrayList because one of the reflective signatures
			// declares an ArrayList parameter, and the caller may pass another List type such as
			// the singleton list from PatchManager.
			appendFieldArray(pathList, "dexElements", buildDexElements(pathList, new ArrayList<File>(additionalClassPathEntries), optimizedDirectory));
		}

		private static Object[] buildDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
			// The ArrayList signature is tried first. Only a NoSuchMethodException moves on to the
			// List signature, and if that one is also missing its exception propagates to the
			// caller.
			try {
				return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{ArrayList.class, File.class}, new Object[]{files, optimizedDirectory});
			} catch (final NoSuchMethodException e) {
				return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{List.class, File.class}, new Object[]{files, optimizedDirectory});
			}
		}
	}

	/**
	 * Used on M and later. It prefers makePathElements and falls back to the KitKat
	 * makeDexElements lookups only when no variant of it exists.
	 */
	private static class MarshmallowInstaller {
		static void install(ClassLoader classLoader, List<File> additionalClassPathEntries, File optimizedDirectory) throws NoSuchFieldException, IllegalAccessException, IOException, NoSuchMethodException, InvocationTargetException {
			Object pathList = Reflector.getFieldValueOrThrow(classLoader, classLoader.getClass(), "pathList");
			// The platform factory fills this with one IOException per file it could not load,
			// while still returning elements for the files that did load.
			final ArrayList<IOException> suppressedExceptions = new ArrayList<IOException>();
			appendFieldArray(pathList, "dexElements", buildDexElements(pathList, new ArrayList<File>(additionalClassPathEntries), optimizedDirectory, suppressedExceptions));
			if (!suppressedExceptions.isEmpty()) {
				for (IOException e : suppressedExceptions) {
					Logger2.error("DexInstaller", "Exception in makeDexElement", e);
				}
				IOException[] dexElementsSuppressedExceptions = (IOException[]) Reflector.getFieldValueOrThrow(pathList, pathList.getClass(), "dexElementsSuppressedExceptions");

				// When the field already holds exceptions, the new ones go in front: 2 new and 1
				// existing give [new0, new1, old0]. toArray writes null just past the list's end
				// when the array has room to spare, and the arraycopy then overwrites that slot.
				if (dexElementsSuppressedExceptions == null) {
					dexElementsSuppressedExceptions = suppressedExceptions.toArray(new IOException[0]);
				} else {
					final IOException[] combined = new IOException[suppressedExceptions.size() + dexElementsSuppressedExceptions.length];
					suppressedExceptions.toArray(combined);
					System.arraycopy(dexElementsSuppressedExceptions, 0, combined, suppressedExceptions.size(), dexElementsSuppressedExceptions.length);
					dexElementsSuppressedExceptions = combined;
				}

				Reflector.setFieldValueOrThrow(pathList, pathList.getClass(), "dexElementsSuppressedExceptions", dexElementsSuppressedExceptions);
				// Thrown after the elements were appended, so the caller sees a failure even
				// though the files that loaded are already on the path. The cause is the first
				// newly collected exception.
				throw new IOException("I/O exception during makeDexElement", dexElementsSuppressedExceptions[0]);
			}
		}

		/**
		 * Tries four makePathElements signatures in turn, with List or ArrayList parameters and
		 * with or without a trailing ClassLoader argument passed as null. Each
		 * NoSuchMethodException moves on to the next signature, while any other reflective failure
		 * propagates at once.
		 */
		private static Object[] buildDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
			try {
				return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makePathElements", new Class[]{List.class, File.class, List.class}, new Object[]{files, optimizedDirectory, suppressedExceptions});
			} catch (final NoSuchMethodException e) {
				try {
					return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makePathElements", new Class[]{ArrayList.class, File.class, ArrayList.class}, new Object[]{files, optimizedDirectory, suppressedExceptions});
				} catch (final NoSuchMethodException e1) {
					try {
						return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makePathElements", new Class[]{List.class, File.class, List.class, ClassLoader.class}, new Object[]{files, optimizedDirectory, suppressedExceptions, null});
					} catch (final NoSuchMethodException e2) {
						try {
							return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makePathElements", new Class[]{ArrayList.class, File.class, ArrayList.class, ClassLoader.class}, new Object[]{files, optimizedDirectory, suppressedExceptions, null});
						} catch (NoSuchMethodException e3) {
							// no makePathElements variant found, fall back to makeDexElements
							return KitKatInstaller.buildDexElements(pathList, files, optimizedDirectory, suppressedExceptions);
						}
					}
				}
			}
		}
	}

	/**
	 * Used from KitKat up to, but not including, M.
	 */
	private static class KitKatInstaller {
		static void install(ClassLoader classLoader, List<File> additionalClassPathEntries, File optimizedDirectory) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, NoSuchFieldException, IOException {
			Object pathList = Reflector.getFieldValueOrThrow(classLoader, classLoader.getClass(), "pathList");
			final ArrayList<IOException> suppressedExceptions = new ArrayList<IOException>();
			appendFieldArray(pathList, "dexElements", buildDexElements(pathList, new ArrayList<File>(additionalClassPathEntries), optimizedDirectory, suppressedExceptions));
			if (!suppressedExceptions.isEmpty()) {
				for (IOException e : suppressedExceptions) {
					Logger2.error("DexInstaller", "Exception in makeDexElement", e);
				}
				IOException[] dexElementsSuppressedExceptions = (IOException[]) Reflector.getFieldValueOrThrow(pathList, pathList.getClass(), "dexElementsSuppressedExceptions");

				if (dexElementsSuppressedExceptions == null) {
					dexElementsSuppressedExceptions = suppressedExceptions.toArray(new IOException[0]);
				} else {
					final IOException[] combined = new IOException[suppressedExceptions.size() + dexElementsSuppressedExceptions.length];
					suppressedExceptions.toArray(combined);
					System.arraycopy(dexElementsSuppressedExceptions, 0, combined, suppressedExceptions.size(), dexElementsSuppressedExceptions.length);
					dexElementsSuppressedExceptions = combined;
				}
				Reflector.setFieldValueOrThrow(pathList, pathList.getClass(), "dexElementsSuppressedExceptions", dexElementsSuppressedExceptions);
				throw new IOException("I/O exception during makeDexElement", dexElementsSuppressedExceptions[0]);
			}
		}

		/**
		 * Package-private so that MarshmallowInstaller can use it as its last resort. It tries the
		 * ArrayList and List forms, then the same two with a null ClassLoader, and the
		 * NoSuchMethodException from the final attempt reaches the caller.
		 */
		static Object[] buildDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
			try {
				return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{ArrayList.class, File.class, ArrayList.class}, new Object[]{files, optimizedDirectory, suppressedExceptions});
			} catch (final NoSuchMethodException e) {
				try {
					return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{List.class, File.class, List.class}, new Object[]{files, optimizedDirectory, suppressedExceptions});
				} catch (NoSuchMethodException e2) {
					try {
						return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{ArrayList.class, File.class, ArrayList.class, ClassLoader.class}, new Object[]{files, optimizedDirectory, suppressedExceptions, null});
					} catch (final NoSuchMethodException e3) {
						return (Object[]) Reflector.invokeOrThrow(pathList, pathList.getClass(), "makeDexElements", new Class[]{List.class, File.class, List.class, ClassLoader.class}, new Object[]{files, optimizedDirectory, suppressedExceptions, null});
					}
				}
			}
		}
	}

	/**
	 * The SDK level picks the installer: 23 (M) and above, 19 (KitKat) through 22, or anything
	 * lower. Any List implementation may be passed because each installer copies it into an
	 * ArrayList.
	 */
	public static void install(ClassLoader classLoader, final List<File> files, File optimizedDirectory) throws InvocationTargetException, NoSuchMethodException, NoSuchFieldException, IOException, IllegalAccessException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			MarshmallowInstaller.install(classLoader, files, optimizedDirectory);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			KitKatInstaller.install(classLoader, files, optimizedDirectory);
		} else {
			LegacyInstaller.install(classLoader, files, optimizedDirectory);
		}
	}
}
