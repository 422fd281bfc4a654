package com.ss.android.messagebus.matcher;

import com.ss.android.messagebus.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * A message reaches subscribers of its own class, its superclasses and its interfaces, under the
 * same tag.
 */
public class DefaultMessageMatcher implements MessageMatcher {
	@Override
	public List<MessageType> match(MessageType type, Object message) {
		List<MessageType> types = new ArrayList<>();
		for (Class<?> cls = message.getClass(); cls != null; cls = cls.getSuperclass()) {
			add(types, new MessageType(cls, type.tag));
			addInterfaces(types, cls, type.tag);
		}
		return types;
	}

	private static void addInterfaces(List<MessageType> types, Class<?> cls, String tag) {
		for (Class<?> itf : cls.getInterfaces()) {
			add(types, new MessageType(itf, tag));
			addInterfaces(types, itf, tag);
		}
	}

	private static void add(List<MessageType> types, MessageType type) {
		if (!types.contains(type)) {
			types.add(type);
		}
	}
}
