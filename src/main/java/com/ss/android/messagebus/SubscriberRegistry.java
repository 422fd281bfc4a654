package com.ss.android.messagebus;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the @Subscriber methods of a subscriber (its class and superclasses, up to the framework
 * classes) and adds or removes them in the bus's subscription map.
 */
final class SubscriberRegistry {
	private static volatile IFixer __fixer_ly06__;
	private final Map<MessageType, CopyOnWriteArrayList<Subscription>> subscriptions;

	SubscriberRegistry(Map<MessageType, CopyOnWriteArrayList<Subscription>> subscriptions) {
		this.subscriptions = subscriptions;
	}

	void register(Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("register", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			for (Class<?> cls = subscriber.getClass(); cls != null && !isSystemClass(cls.getName()); cls = cls.getSuperclass()) {
				for (Method method : cls.getDeclaredMethods()) {
					Subscriber annotation = method.getAnnotation(Subscriber.class);
					Class<?>[] params = method.getParameterTypes();
					if (annotation == null || params.length != 1) {
						continue;
					}
					MessageType type = new MessageType(boxed(params[0]), annotation.tag());
					CopyOnWriteArrayList<Subscription> list = this.subscriptions.get(type);
					if (list == null) {
						list = new CopyOnWriteArrayList<>();
						this.subscriptions.put(type, list);
					}
					Subscription subscription = new Subscription(subscriber, method, annotation.mode());
					if (!list.contains(subscription)) {
						list.add(subscription);
					}
				}
			}
		}
	}

	void unregister(Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("unregister", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			Iterator<CopyOnWriteArrayList<Subscription>> lists = this.subscriptions.values().iterator();
			while (lists.hasNext()) {
				CopyOnWriteArrayList<Subscription> list = lists.next();
				for (Subscription subscription : list) {
					Object target = subscription.subscriber.get();
					// Subscriptions whose subscriber was collected are dropped on the way.
					if (target == null || target == subscriber) {
						list.remove(subscription);
					}
				}
				if (list.isEmpty()) {
					lists.remove();
				}
			}
		}
	}

	private static boolean isSystemClass(String name) {
		return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
				|| name.startsWith("androidx.") || name.startsWith("kotlin.");
	}

	private static Class<?> boxed(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) return Integer.class;
		if (type == long.class) return Long.class;
		if (type == boolean.class) return Boolean.class;
		if (type == float.class) return Float.class;
		if (type == double.class) return Double.class;
		if (type == short.class) return Short.class;
		if (type == byte.class) return Byte.class;
		return Character.class;
	}
}
