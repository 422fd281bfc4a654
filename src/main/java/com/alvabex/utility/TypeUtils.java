/*
 * Provides two reflection helpers. The first returns the zero or false value for a primitive type
 * or its wrapper class. The second collects every interface a class implements, including those
 * inherited through superclasses and superinterfaces. The one-argument getInterfaces creates a
 * HashSet, fills it through the recursive two-argument overload, and then copies it into an array.
 */
package com.alvabex.utility;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Set;

public class TypeUtils {
   private static volatile IFixer __fixer_ly06__;

   public static <T> T defaultValueForPrimitiveOrWrapper(Class<T> type) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("defaultValueForPrimitiveOrWrapper", "(Ljava/lang/Class;)Ljava/lang/Object;", (Object)null, new Object[]{type});
         if (fix != null) {
            return (T)fix.value;
         }
      }
      // A null type returns null, and so does any type not listed below, including void and
      // non-primitive classes.
      if (type == null) {
         return null;
      }
      Object value = null;
      if (type == boolean.class || type == Boolean.class) {
         value = false;
      } else if (type == byte.class || type == Byte.class) {
         value = (byte)0;
      } else if (type == char.class || type == Character.class) {
         // (char)0 is the NUL character, which is the default value for char fields.
         value = (char)0;
      } else if (type == short.class || type == Short.class) {
         value = (short)0;
      } else if (type == int.class || type == Integer.class) {
         value = 0;
      } else if (type == long.class || type == Long.class) {
         value = 0L;
      } else if (type == float.class || type == Float.class) {
         value = 0.0F;
      } else if (type == double.class || type == Double.class) {
         value = 0.0;
      }
      return (T)value;
   }

   /**
    * This adds to the caller's set, so results build up across calls; interfaces already in the
    * set are not expanded again.
    */
   public static void getInterfaces(Class<?> clazz, Set<Class<?>> interfaces) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null
            && fixer.fix("getInterfaces", "(Ljava/lang/Class;Ljava/util/Set;)V", (Object)null, new Object[]{clazz, interfaces}) != null) {
         return;
      }
      // The loop walks up the superclass chain and stops at Object or at null. getSuperclass
      // returns null for interfaces and primitives, so an interface argument gets only one pass.
      for(; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
         Class<?>[] directInterfaces = clazz.getInterfaces();
         if (directInterfaces != null && directInterfaces.length > 0) {
            for (Class<?> intf : directInterfaces) {
               // The method recurses only when add returns true, so an interface reached by two
               // paths is expanded once. For example, with ArrayList, List is added while visiting
               // ArrayList, and the recursion then adds Collection and Iterable. When AbstractList
               // lists List again, add returns false and the recursion is skipped.
               if (interfaces.add(intf)) {
                  getInterfaces(intf, interfaces);
               }
            }
         }
      }
   }

   public static Class<?>[] getInterfaces(Class<?> clazz) {
      IFixer fixer = __fixer_ly06__;
      FixerResult fix;
      if (fixer != null && (fix = fixer.fix("getInterfaces", "(Ljava/lang/Class;)[Ljava/lang/Class;", (Object)null, new Object[]{clazz})) != null) {
         return (Class<?>[])fix.value;
      }
      if (clazz == null) {
         // A null class gives an empty array rather than null.
         return new Class<?>[0];
      }
      Set<Class<?>> interfaces = new HashSet<>();
      getInterfaces(clazz, interfaces);
      // The array's order follows HashSet iteration, so no particular order is guaranteed.
      return interfaces.toArray(new Class<?>[0]);
   }
}
