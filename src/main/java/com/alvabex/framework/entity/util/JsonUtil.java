/*
 * Converts between Java objects and org.json values by reflection. toJson walks an object into
 * JSONObject, JSONArray, String or boxed primitive values, while extractObjectFromJson and
 * updateObjectFromJson build or fill an object from a JSONObject. Fields are taken from the class
 * and its superclasses when they carry @KeyName and are not static, and each field's declared or
 * @KeyType type picks the array, List or single-value path. Nested objects recurse back through
 * extractObjectFromJson. Per-class field lists and factory methods are cached in a shared map, but
 * only for classes annotated @CacheMember. Every method of JsonUtil first consults the static
 * fixer hook and returns its result when that result is non-null.
 */
package com.alvabex.framework.entity.util;

import com.alvabex.framework.entity.common.CacheMember;
import com.alvabex.framework.entity.common.JsonParseListener;
import com.alvabex.framework.entity.common.JsonSerializable;
import com.alvabex.framework.entity.common.KeyName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:对象和json的转换工具
 *
 * 支持的成员变量类型：int[]/Integer[]/ ,double[]/Double[], float/Float, long/Long, boolean/Boolean, byte/Byte等基本类型
 * 以及它们的一维数组和List
 * 支持常用数据类型的转换，也支持自定义对象类型
 *
 * 定义模型类时：
 * （1）必须提供public的无参数的构造函数，作用：JSON转换为对象时需要用到
 * （2）特殊成员类的几种处理方式：
 * （2.1）如果不需要获取该字段的内容，可以不给这个字段加@KeyName注解，或者加上static关键字，
 * 这样JsonUtil就不会处理它了
 * （2.2）如果需要对某个成员变量的类型做特殊处理，
 * 借助注解@KeyType，只需要指定类型，剩下的事情由JsonUtil来做
 * （2.3）如果成员变量java类型是对象类型，都会自动解析；
 * @see JsonSerializable#parseSpecialField(String, Field, JSONObject)
 */
public class JsonUtil extends com.alvabex.utility.JsonUtil {

  /**
   * Hook read at the start of each method: when it is set and its fix call returns a non-null
   * result, the method returns that value (or just returns, for void methods) and skips its own
   * body. volatile, so a hook set on one thread is seen by others.
   */
  private static volatile IFixer __fixer_ly06__;

  /**
   * Class-to-ClassInfo cache shared by all threads; it is a plain HashMap, so every access goes
   * through synchronized (sCacheSerializableFields) in getCacheClassInfo, the only place entries
   * are added.
   */
  private static HashMap<Class<?>, ClassInfo> sCacheSerializableFields = new HashMap<>();
  /**
   * Optional factory, set through setJsonInstanceFactory, that extractObjectFromJson tries before
   * the no-arg constructor when the class has no usable createInstanceForJson method.
   */
  private static IJsonInstanceFactory sJsonInstanceFactory;

  /**
   * True when the classes are identical, or when isSubClassOrInterface finds classB among classA's
   * supertypes; a null argument gives false. Example: canCast(ArrayList.class, List.class) is true
   * because ArrayList declares List directly.
   */
  private static boolean canCast(Class<?> classA, Class<?> classB) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("canCast", "(Ljava/lang/Class;Ljava/lang/Class;)Z", null, new Object[] { classA, classB });
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    if (classA == null || classB == null) {
      return false;
    }
    if (classA == classB) {
      return true;
    }
    return isSubClassOrInterface(classA, classB);
  }

  /**
   * Elements whose conversion yields null are dropped, so the result can be shorter than the JSON
   * array and later items shift down. If no element survives, the method returns null rather than
   * a zero-length array, and the caller then leaves the field unchanged.
   */
  private static Object extractArrayFromJson(JSONArray jArray, Class<?> typeClass) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("extractArrayFromJson", "(Lorg/json/JSONArray;Ljava/lang/Class;)Ljava/lang/Object;", null, new Object[] { jArray, typeClass });
      if (fix != null) {
        return fix.value;
      }
    }
    if (jArray == null || typeClass == null) {
      return null;
    }
    Class<?> componentType = typeClass.getComponentType();
    int length = jArray.length();
    ArrayList<Object> itemList = new ArrayList<>();
    for (int i = 0; i < length; i++) {
      if (jArray.opt(i) != null) {
        Object obj = extractFromJsonArray(componentType, jArray, i);
        if (obj != null) {
          itemList.add(obj);
        }
      }
    }
    if (itemList.size() == 0) {
      return null;
    }
    // With a primitive component such as int this creates an int[] and Array.set unboxes each
    // Integer into it; a boxed component such as Integer gives an Integer[].
    Object newArray = Array.newInstance(componentType, itemList.size());
    for (int i = 0; i < itemList.size(); i++) {
      Array.set(newArray, i, itemList.get(i));
    }
    return newArray;
  }

  /**
   * Reads element index leniently with opt* calls, so an unreadable number becomes 0. char, short
   * and byte are narrowed from optInt, so 300 read as a byte becomes 44. Arrays or Lists as
   * element types throw a RuntimeException.
   */
  private static Object extractFromJsonArray(Class<?> componentType, JSONArray jArray, int index) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("extractFromJsonArray", "(Ljava/lang/Class;Lorg/json/JSONArray;I)Ljava/lang/Object;", null, new Object[] { componentType, jArray, Integer.valueOf(index) });
      if (fix != null) {
        return fix.value;
      }
    }
    Object objectItem = null;
    if (componentType == Integer.TYPE || componentType == Integer.class) {
      objectItem = jArray.optInt(index);
    } else if (componentType == Long.TYPE || componentType == Long.class) {
      objectItem = jArray.optLong(index);
    } else if (componentType == Float.TYPE || componentType == Float.class) {
      objectItem = (float) jArray.optDouble(index);
    } else if (componentType == Double.TYPE || componentType == Double.class) {
      objectItem = jArray.optDouble(index);
    } else if (componentType == Boolean.TYPE || componentType == Boolean.class) {
      objectItem = optJsonBoolean(jArray, index);
    } else if (componentType == Character.TYPE || componentType == Character.class) {
      objectItem = (char) jArray.optInt(index);
    } else if (componentType == Short.TYPE || componentType == Short.class) {
      objectItem = (short) jArray.optInt(index);
    } else if (componentType == Byte.TYPE || componentType == Byte.class) {
      objectItem = (byte) jArray.optInt(index);
    } else if (componentType == String.class) {
      objectItem = jArray.optString(index);
    } else if (componentType == JSONObject.class) {
      objectItem = jArray.optJSONObject(index);
    } else if (componentType == JSONArray.class) {
      objectItem = jArray.optJSONArray(index);
    } else if (!componentType.isArray() && !canCast(componentType, List.class)) {
      objectItem = extractObjectFromJson(jArray.optJSONObject(index), componentType);
    } else {
      throw new RuntimeException("Not support array or List with level >1 ! (即不支持多维数组)");
    }
    return objectItem;
  }

  /**
   * Public entry for a top-level JSON array. A null array, a null class or an empty array returns
   * null rather than an empty list, and elements that convert to null are skipped. Nested array or
   * List element types throw out of this method.
   */
  public static <T> List<T> extractFromJsonArray(JSONArray jArray, Class<T> typeClass) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("extractFromJsonArray", "(Lorg/json/JSONArray;Ljava/lang/Class;)Ljava/util/List;", null, new Object[] { jArray, typeClass });
      if (fix != null) {
        return (List) fix.value;
      }
    }
    List<T> itemList = null;
    if (jArray != null && typeClass != null && jArray.length() != 0) {
      int length = jArray.length();
      itemList = new ArrayList<>(length);
      T objItem;
      for (int i = 0; i < length; i++) {
        // Unchecked cast; for typeClass int.class the stored elements are boxed Integers.
        objItem = (T) extractFromJsonArray(typeClass, jArray, i);
        if (objItem != null) {
          itemList.add(objItem);
        }
      }
    }
    return itemList;
  }

  private static Object extractListFromJson(JSONArray jArray, Class<?> rawClass, MyField myField) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("extractListFromJson", "(Lorg/json/JSONArray;Ljava/lang/Class;Lcom/alvabex/framework/entity/util/JsonUtil$MyField;)Ljava/lang/Object;", null, new Object[] { jArray, rawClass, myField });
      if (fix != null) {
        return fix.value;
      }
    }
    if (jArray == null || rawClass == null || myField == null) {
      return null;
    }
    List<Object> resultList;
    // Abstract types, including the List interface itself, whose modifiers include abstract, fall
    // back to ArrayList. Concrete types need an accessible no-arg constructor, otherwise the
    // RuntimeException propagates to the caller.
    if (Modifier.isAbstract(rawClass.getModifiers())) {
      //如果是抽象类，则初始化为ArrayList
      resultList = new ArrayList<>();
    }
    else {
      try {
        resultList = (List<Object>) rawClass.newInstance();
      } catch (InstantiationException e) {
        throw new RuntimeException("You must provide a public access Contructor without params", e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException("You must provide a public access Contructor without params", e);
      }
    }

    // @ListItemType takes precedence. Otherwise the first type argument of the field's generic
    // type is used, e.g. List<String> gives String.class. A raw List leaves itemType null, and the
    // method returns null below.
    Type itemType = myField.listItemType;
    if (itemType == null) {
      Type type = myField.field.getGenericType();
      if (type instanceof ParameterizedType) {
        ParameterizedType pt = (ParameterizedType) type;
        Type[] actualArgs = pt.getActualTypeArguments();
        if (actualArgs.length > 0) {
          itemType = actualArgs[0];
        }
      }
    }

    boolean isClassType = itemType instanceof Class;
    // Item types that are Lists, parameterized (such as List<List<X>>), generic arrays, type
    // variables or wildcards (such as List<? extends X>) throw. updateObjectFromJson catches that
    // exception, so the field keeps its previous value.
    if ((isClassType && canCast((Class<?>) itemType, List.class))
        || itemType instanceof ParameterizedType
        || itemType instanceof GenericArrayType
        || itemType instanceof TypeVariable
        || itemType instanceof WildcardType) {
      throw new RuntimeException("field :" + myField.field.getName() + ", type:" + myField.field.getGenericType()
          + ", the type is too complex, Please parse it yourself with override method of JsonSerializable#parseSpecialField()");
    }
    if(itemType == null){
      return null;
    }
    if(!(itemType instanceof Class<?>)){
      return null;
    }
    for (int i = 0; i < jArray.length(); i++) {
      if (jArray.opt(i) != null) {
        Object obj = extractFromJsonArray(((Class<?>)itemType), jArray, i);
        if (obj != null) {
          resultList.add(obj);
        }
      }
    }
    // An empty result gives null, so updateObjectFromJson does not overwrite the field.
    return resultList != null && resultList.size() > 0 ? resultList : null;
  }

  /**
   * Creates an instance of type and fills it from jObject; any exception during creation or
   * filling is swallowed, and null is returned. The instance comes, in order, from a public static
   * createInstanceForJson(JSONObject) whose return type canCast to type, then from the registered
   * factory, then from the no-arg constructor.
   */
  public static <T> T extractObjectFromJson(JSONObject jObject, Class<T> type) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("extractObjectFromJson", "(Lorg/json/JSONObject;Ljava/lang/Class;)Ljava/lang/Object;", null, new Object[] { jObject, type });
      if (fix != null) {
        return (T) fix.value;
      }
    }
    if (jObject == null || type == null) {
      return null;
    }
    try {
      ClassInfo classInfo = getCacheClassInfo(type);
      Method createMethod = null;
      // For @CacheMember classes the lookup runs once, and its outcome, including "none", is
      // recorded with FLAG_CREATE_DETERMINED. For other classes classInfo is the shared EMPTY
      // record, whose flags are not written, so the lookup repeats on every call.
      if ((classInfo.flags & ClassInfo.FLAG_CREATE_DETERMINED) == 0) {
        try {
          // getMethod also finds public static methods inherited from superclasses, but such a
          // method passes the check below only if its declared return type is type or a subclass
          // of it. A missing method throws and is ignored, leaving createMethod null.
          createMethod = type.getMethod("createInstanceForJson", JSONObject.class);
        } catch (Exception e) {

        }
        if (createMethod != null) {
          int modifiers = createMethod.getModifiers();
          if (!canCast(createMethod.getReturnType(), type) ||
              !Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
            createMethod = null;
          }
        }
        if (classInfo != ClassInfo.EMPTY) {
          // Concurrent first calls may each run the lookup; they store the same outcome, so the
          // last write is harmless.
          synchronized (classInfo) {
            classInfo.createMethod = createMethod;
            classInfo.flags |= ClassInfo.FLAG_CREATE_DETERMINED;
          }
        }
      }
      else {
        synchronized (classInfo) {
          createMethod = classInfo.createMethod;
        }
      }
      Object target = null;
      if (createMethod == null) {
        // The factory may return null to decline. newInstance then throws for a class without an
        // accessible no-arg constructor, and the whole call returns null.
        if (sJsonInstanceFactory != null) {
          target = sJsonInstanceFactory.newInstance(type, jObject);
        }
        if (target == null) {
          target = type.newInstance();
        }
      }
      else {
        target = createMethod.invoke(null, jObject);
      }
      // The two-argument overload passes isLast true, so JsonParseListener targets receive
      // onFinishParse once their fields are filled.
      updateObjectFromJson(jObject, target);
      return (T) target;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Walks from objectClass up to, but excluding, Object, so the subclass's fields come first, then
   * each superclass's fields in turn.
   */
  private static List<MyField> getAllFieldsInner(Class<?> objectClass, boolean keyNameOnly) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("getAllFieldsInner", "(Ljava/lang/Class;Z)Ljava/util/List;", null, new Object[] { objectClass, Boolean.valueOf(keyNameOnly) });
      if (fix != null) {
        return (List) fix.value;
      }
    }
    ArrayList<MyField> resultFields = new ArrayList<>();

    for (Class<?> clazz = objectClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
      Field[] fieldArray = clazz.getDeclaredFields();
      if (fieldArray != null && fieldArray.length > 0) {
        for (Field field : fieldArray) {
          // With keyNameOnly, only fields that carry @KeyName and are neither static nor enum
          // constants are kept.
          if(keyNameOnly && (!field.isAnnotationPresent(KeyName.class)
              || Modifier.isStatic(field.getModifiers())
              || field.isEnumConstant())){
            continue;
          }
          // Lets the later field.get and setValue calls read and write private fields.
          field.setAccessible(true);
          MyField f = new MyField();
          f.field = field;
          if(field.isAnnotationPresent(KeyName.class)){
            f.keyName = field.getAnnotation(KeyName.class).value();
          }
          // @KeyType overrides the declared type, and this type alone decides the array, List or
          // scalar parse path and the setter used.
          f.type = field.isAnnotationPresent(KeyType.class) ? field.getAnnotation(KeyType.class).value() : field.getType();
          if(field.isAnnotationPresent(ListItemType.class)){
            f.listItemType = field.getAnnotation(ListItemType.class).value();
          }
          resultFields.add(f);
        }
      }
    }

    return resultFields;
  }

  private static List<MyField> getAllSerializableField(Class<?> objectClass) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("getAllSerializableField", "(Ljava/lang/Class;)Ljava/util/List;", null, new Object[] { objectClass });
      if (fix != null) {
        return (List) fix.value;
      }
    }
    ClassInfo classInfo = getCacheClassInfo(objectClass);
    if(classInfo == ClassInfo.EMPTY){
      return getAllFieldsInner(objectClass, true);
    }
    synchronized (classInfo) {
      if((classInfo.flags & ClassInfo.FLAG_FIELDS) > 0){
        return classInfo.fields;
      }
    }
    List<MyField> fields = getAllFieldsInner(objectClass, true);
    synchronized (classInfo) {
      classInfo.fields = fields;
      classInfo.flags |= ClassInfo.FLAG_FIELDS;
    }

    return fields;
  }

  private static ClassInfo getCacheClassInfo(Class<?> objectClass){
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("getCacheClassInfo", "(Ljava/lang/Class;)Lcom/alvabex/framework/entity/util/JsonUtil$ClassInfo;", null, new Object[] { objectClass });
      if (fix != null) {
        return (ClassInfo) fix.value;
      }
    }
    ClassInfo classInfo;
    synchronized (sCacheSerializableFields) {
      classInfo = sCacheSerializableFields.get(objectClass);
      if (classInfo != null) {
        return classInfo;
      }
      if(!objectClass.isAnnotationPresent(CacheMember.class)){
        classInfo = ClassInfo.EMPTY;
      }
      else {
        classInfo = new ClassInfo();
      }
      sCacheSerializableFields.put(objectClass, classInfo);
    }
    return classInfo;
  }

  /**
   * True for primitive classes and the eight wrapper classes; toJson returns such values
   * unchanged.
   */
  private static boolean isPrimite(Class<?> clazz) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("isPrimite", "(Ljava/lang/Class;)Z", null, new Object[] { clazz });
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    if (clazz == null) {
      return false;
    }
    if (clazz.isPrimitive() || clazz == Long.class || clazz == Integer.class ||
            clazz == Float.class || clazz == Double.class || clazz == Character.class ||
            clazz == Boolean.class || clazz == Short.class || clazz == Byte.class) {
      return true;
    }
    return false;
  }

  /**
   * 判断 subClass 是否是 parent 的子类或者实现类
   */
  private static boolean isSubClassOrInterface(Class<?> subClass, Class<?> parent) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("isSubClassOrInterface", "(Ljava/lang/Class;Ljava/lang/Class;)Z", null, new Object[] { subClass, parent });
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    if (subClass == null || parent == null) {
      return false;
    }
    // Checks subClass's directly declared interfaces, then each superclass and that superclass's
    // directly declared interfaces. Interfaces reached only through other interfaces are not
    // visited, and subClass itself is not compared with parent; canCast handles that case.
    Class<?>[] interfaces = subClass.getInterfaces();
    if (interfaces != null && interfaces.length > 0) {
      for (Class<?> inter : interfaces) {
        if (inter == parent) {
          return true;
        }
      }
    }
    Class<?> clazz = subClass;
    while ((clazz = clazz.getSuperclass()) != null) {
      if (clazz == parent) {
        return true;
      }
      interfaces = clazz.getInterfaces();
      if (interfaces != null && interfaces.length > 0) {
        for (Class<?> inter : interfaces) {
          if (inter == parent) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * A JSON boolean is returned as is. Otherwise only a value readable as a number above zero
   * counts as true: 1 gives true, while 0, a negative number or a missing key (which falls back to
   * -1) gives false.
   */
  private static boolean optJsonBoolean(String key, JSONObject jObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("optJsonBoolean", "(Ljava/lang/String;Lorg/json/JSONObject;)Z", null, new Object[] { key, jObject });
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    try {
      Object object1 = jObject.opt(key);
      if (object1 instanceof Boolean) {
        return (Boolean) object1;
      }
      return jObject.optInt(key, -1) > 0;
    } catch (Exception e) {

    }

    return false;
  }

  /**
   * Applies the same rule as the keyed variant to element index.
   */
  private static boolean optJsonBoolean(JSONArray jArray, int index) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("optJsonBoolean", "(Lorg/json/JSONArray;I)Z", null, new Object[] { jArray, Integer.valueOf(index) });
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    try {
      Object object1 = jArray.opt(index);
      if (object1 instanceof Boolean) {
        return (Boolean) object1;
      }
      return jArray.optInt(index, -1) > 0;
    } catch (Exception e) {

    }

    return false;
  }

  /**
   * 按照变量类型读取jObject中keyName对应的值，解析失败时返回null
   *
   * @param variableType 需要赋值的注入参数类型
   * @param jObject json对象
   */
  private static Object parseValue(String keyName, Class<?> variableType, JSONObject jObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("parseValue", "(Ljava/lang/String;Ljava/lang/Class;Lorg/json/JSONObject;)Ljava/lang/Object;", null, new Object[] { keyName, variableType, jObject });
      if (fix != null) {
        return fix.value;
      }
    }
    // Each scalar branch returns a boxed non-null value, so numbers that cannot be read fall back
    // to 0. A present but non-numeric value therefore overwrites an int field with 0. char, short
    // and byte are narrowed from optInt.
    try {
      if (variableType == Integer.TYPE || variableType == Integer.class) {
        return jObject.optInt(keyName, 0);
      }
      else if (variableType == Long.TYPE || variableType == Long.class) {
        return jObject.optLong(keyName, 0L);
      }
      else if (variableType == Float.TYPE || variableType == Float.class) {
        return (float) jObject.optDouble(keyName, 0.0d);
      }
      else if (variableType == Double.TYPE || variableType == Double.class) {
        return jObject.optDouble(keyName, 0.0d);
      }
      else if (variableType == Boolean.TYPE || variableType == Boolean.class) {
        return optJsonBoolean(keyName, jObject);
      }
      else if (variableType == Character.TYPE || variableType == Character.class) {
        return (char) jObject.optInt(keyName);
      }
      else if (variableType == Short.TYPE || variableType == Short.class) {
        return (short) jObject.optInt(keyName);
      }
      else if (variableType == Byte.TYPE || variableType == Byte.class) {
        return (byte) jObject.optInt(keyName);
      }
      else if (variableType == String.class) {
        return jObject.optString(keyName);
      }
      else if (variableType == JSONObject.class) {
        return jObject.optJSONObject(keyName);
      }
      else if (variableType == JSONArray.class) {
        return jObject.optJSONArray(keyName);
      }
      else {
        //自定义对象类型
        return extractObjectFromJson(jObject.optJSONObject(keyName), variableType);
      }
    } catch (Exception ex) {
    }

    // Reached only when one of the reads above throws and the catch swallows it.
    return null;
  }


  /**
   * 设置json解析工厂，工厂内部用户决定参数 创建什么对象
   * {@link #extractObjectFromJson(JSONObject, Class)}
   * {@link #updateObjectFromJson(JSONObject, Object)}
   * {@link #updateObjectFromJson(JSONObject, Object, boolean)}
   */
  public static void setJsonInstanceFactory(IJsonInstanceFactory factory){
    // Replaces the single process-wide factory; passing null removes it.
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null && iFixer.fix("setJsonInstanceFactory", "(Lcom/alvabex/framework/entity/util/IJsonInstanceFactory;)V", null, new Object[] { factory }) != null) {
      return;
    }
    sJsonInstanceFactory = factory;
  }

  /**
   * Reference-typed fields, boxed ones included, are assigned directly with set. Primitive fields
   * use the typed setter chosen by variableType, which unboxes value, so value must be the boxed
   * class parseValue produced for that type. A mismatch throws, and updateObjectFromJson ignores
   * the exception, leaving the field unchanged.
   */
  private static void setValue(Field f, Class<?> variableType, Object value, Object target) throws Exception {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null && iFixer.fix("setValue", "(Ljava/lang/reflect/Field;Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/Object;)V", null, new Object[] { f, variableType, value, target }) != null) {
      return;
    }
    //包装类型等引用类型的字段只能通过set赋值
    if (!f.getType().isPrimitive()) {
      f.set(target, value);
      return;
    }
    if (variableType == Integer.TYPE || variableType == Integer.class) {
      f.setInt(target, (Integer) value);
    }
    else if (variableType == Long.TYPE || variableType == Long.class) {
      f.setLong(target, (Long) value);
    }
    else if (variableType == Float.TYPE || variableType == Float.class) {
      f.setFloat(target, (Float) value);
    }
    else if (variableType == Double.TYPE || variableType == Double.class) {
      f.setDouble(target, (Double) value);
    }
    else if (variableType == Boolean.TYPE || variableType == Boolean.class) {
      f.setBoolean(target, (Boolean) value);
    }
    else if (variableType == Character.TYPE || variableType == Character.class) {
      f.setChar(target, (Character) value);
    }
    else if (variableType == Short.TYPE || variableType == Short.class) {
      f.setShort(target, (Short) value);
    }
    else if (variableType == Byte.TYPE || variableType == Byte.class) {
      f.setByte(target, (Byte) value);
    }
    else {
      f.set(target, value);
    }
  }

  /**
   * 将对象转换为JSONObject、JSONArray、String或基本类型的值
   */
  public static Object toJson(Object object) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("toJson", "(Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[] { object });
      if (fix != null) {
        return fix.value;
      }
    }
    if (object == null) {
      //null转为空字符串
      return "";
    }
    Class<?> cls = object.getClass();
    //对于CharSequence的子类，还是转为String类型，而不是jsonObject
    if (canCast(cls, CharSequence.class)) {
      return object.toString();
    }

    if (isPrimite(cls)) {
      return object;
    }
    else if (cls.isArray()) {
      JSONArray jArray = new JSONArray();
      int len = Array.getLength(object);
      Class<?> componentType = cls.getComponentType();
      for (int i = 0; i < len; i++) {
        // toJson(null) returns "", so a null array or list element is written as an empty string
        // rather than skipped.
        Object obj = toJson(Array.get(object, i));
        if (obj != null) {
          jArray.put(obj);
        }
      }
      return jArray;
    }
    else if (canCast(cls, List.class)) {
      //本质计算规则：如果cls是List的子类或者实现类，则canCast(cls, List.class)为true。
      JSONArray jArray = new JSONArray();
      List list = (List) object;
      int size = list.size();
      for (int i = 0; i < size; i++) {
        Object obj = toJson(list.get(i));
        if (obj != null) {
          jArray.put(obj);
        }
      }
      return jArray;
    }
    else {
      if (cls == JSONObject.class || cls == JSONArray.class) {
        return object;
      }
      try {
        List<MyField> fields = getAllSerializableField(cls);
        // A JsonSerializable bean can take over a field: when seriSpecialField returns true, it
        // has written the key itself, and the default conversion is skipped.
        JsonSerializable bean = canCast(cls, JsonSerializable.class) ? (JsonSerializable) object : null;
        JSONObject jObject = new JSONObject();
        if (fields != null && fields.size() != 0) {
          for (MyField myfield : fields) {
            String keyName = myfield.keyName;
            if (bean != null) {
              //自定义序列化
              if (bean.seriSpecialField(keyName, myfield.field, jObject)) {
                continue;
              }
            }
            // Null field values are left out of the JSONObject entirely, unlike null array
            // elements.
            Object obj = myfield.field.get(object);
            if (obj != null) {
              jObject.put(keyName, toJson(obj));
            }
          }
        }
        return jObject;
      } catch (Exception e) {
        // Reflection failures while serializing surface as a RuntimeException, whereas parsing
        // failures return null.
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * A null input gives "" because toJson maps null to an empty string; a String input is returned
   * as itself, unquoted, not as a JSON string literal.
   */
  public static String toJsonString(Object object) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("toJsonString", "(Ljava/lang/Object;)Ljava/lang/String;", null, new Object[] { object });
      if (fix != null) {
        return (String) fix.value;
      }
    }
    String result = null;
    Object object1 = toJson(object);
    if (object1 != null) {
      result = object1.toString();
    }
    return result;
  }

  /**
   * 将json的内容填充到传入的对象中
   *
   * @param jObject json对象
   * @param target  需要填充json中变量的对象
   */
  public static void updateObjectFromJson(JSONObject jObject, Object target) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null && iFixer.fix("updateObjectFromJson", "(Lorg/json/JSONObject;Ljava/lang/Object;)V", null, new Object[] { jObject, target }) != null) {
      return;
    }
    updateObjectFromJson(jObject, target, true);
  }

  public static void updateObjectFromJson(JSONObject jObject, Object target, boolean isLast) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null && iFixer.fix("updateObjectFromJson", "(Lorg/json/JSONObject;Ljava/lang/Object;Z)V", null, new Object[] { jObject, target, Boolean.valueOf(isLast) }) != null) {
      return;
    }

    if (jObject == null || target == null) {
      return;
    }
    JsonSerializable bean = canCast(target.getClass(), JsonSerializable.class) ? (JsonSerializable) target : null;
    JsonParseListener listener = canCast(target.getClass(), JsonParseListener.class) ? (JsonParseListener) target : null;
    List<MyField> fields = getAllSerializableField(target.getClass());
    if (fields != null && fields.size() != 0) {
      for (int i = 0, size = fields.size(); i < size; i++) {
        MyField myfield = fields.get(i);
        String keyName = myfield.keyName;
        if (!(jObject.has(keyName))) {
          continue;
        }
        if (keyName == null || keyName.length() == 0) {
          continue;
        }

        if (bean != null) {
          //自定义解析
          if (bean.parseSpecialField(keyName, myfield.field, jObject)) {
            continue;
          }
        }

        try {
          Class<?> variableType = myfield.type;
          Object newValue = null;
          // Dispatch order matters: arrays first, then List subtypes, then scalars and nested
          // objects through parseValue.
          if (variableType.isArray()) {
            //array
            newValue = extractArrayFromJson(jObject.optJSONArray(keyName), variableType);
          }
          else if (canCast(variableType, List.class)) {
            //list
            newValue = extractListFromJson(jObject.optJSONArray(keyName), variableType, myfield);
          }
          else {
            //普通类型
            newValue = parseValue(keyName, variableType, jObject);
          }
          // A null result, e.g. from an empty array or a non-object nested value, leaves the
          // field's current value in place.
          if (newValue != null) {
            setValue(myfield.field, variableType, newValue, target);
          }
        } catch (Exception ex) {

        }
      }
      if (listener != null && isLast) {
        listener.onFinishParse(jObject);
      }
    }
    else {
      if (listener != null && isLast) {
        listener.onFinishParse(jObject);
      }
    }
  }


  public static class ClassInfo{
    public final static ClassInfo EMPTY = new ClassInfo();
    /**
     * Set once fields holds the computed field list.
     */
    public final static int FLAG_FIELDS = 0x1;
    /**
     * Set once the createInstanceForJson lookup has run, even if it found no method.
     */
    public final static int FLAG_CREATE_DETERMINED = 0x2;
    List<MyField> fields;
    Method createMethod;
    int flags; //FLAG_FIELDS / FLAG_CREATE_DETERMINED 的组合
  }
  public static class MyField {
    public Field field;
    public Class<?> type;
    public Class<?> listItemType; //List的item类型
    public String keyName;
  }
}
