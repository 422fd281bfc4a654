/*
 * Routes posted objects to subscribers through one process-wide bus. Registration and removal go
 * through a registry that shares the type-to-subscriptions map the dispatcher reads. That work
 * runs either on the caller's thread or on a single background thread, and both paths hold the bus
 * lock. Posting queues the message's type (runtime class plus tag) on the calling thread's own
 * queue, then drains that queue. Each drained type is expanded by a matcher, its subscriptions are
 * looked up, and each subscription goes to a handler chosen by its thread mode.
 */
package com.ss.android.messagebus;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.messagebus.handler.AsyncHandler;
import com.ss.android.messagebus.handler.BaseMessageHandler;
import com.ss.android.messagebus.handler.CurrentThreadHandler;
import com.ss.android.messagebus.handler.PostingHandler;
import com.ss.android.messagebus.matcher.DefaultMessageMatcher;
import com.ss.android.messagebus.matcher.MessageMatcher;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MessageBus {
	/**
	 * Each method first consults this hook when it is set; a non-null FixerResult replaces the
	 * method's own work, and its value is returned where the method has one.
	 */
	private static volatile IFixer __fixer_ly06__;
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built bus.
	 */
	private static volatile MessageBus instance;
	final Map<MessageType, CopyOnWriteArrayList<Subscription>> subscriptions = new ConcurrentHashMap();
	SubscriberRegistry registry = new SubscriberRegistry(subscriptions);
	Dispatcher dispatcher = new Dispatcher();
	// Messages waiting to be dispatched, kept per posting thread.
	ThreadLocal<Queue<MessageType>> pendingMessages =
			new ThreadLocal<Queue<MessageType>>() {
				private static volatile IFixer __fixer_ly06__;
				// Each thread gets its own queue on its first get(), via initialValue, so types
				// queued on one thread are only drained by that thread.
				protected Queue<MessageType> createQueue() {
					FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("initialValue", "()Ljava/util/Queue;", this, new Object[0]) : null;
					return result != null ? (Queue)result.value : new ConcurrentLinkedQueue();
				}

				@Override
				protected Queue<MessageType> initialValue() {
					return this.createQueue();
				}
			};
	List<MessageType> messageTypes = Collections.synchronizedList(new LinkedList());
	/**
	 * One thread over an unbounded queue: async register and unregister tasks run one at a time in
	 * submission order, and submitting does not block the caller.
	 */
	private ExecutorService executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
		private static volatile IFixer __fixer_ly06__;

		public Thread newThread(Runnable runnable) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("newThread", "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this, new Object[]{runnable}) : null;
			if (result != null) {
				return (Thread)result.value;
			}
			Thread thread = new Thread(runnable);
			thread.setPriority(5);
			thread.setName("MessageBus");
			return thread;
		}
	});

	/**
	 * The second null check, inside the class lock, stops two threads that both saw null from each
	 * creating a bus.
	 */
	public static MessageBus getInstance() {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("getInstance", "()Lcom/ss/android/messagebus/MessageBus;", (Object)null, new Object[0]) : null;
		if (result != null) {
			return (MessageBus)result.value;
		} else {
			if (instance == null) {
				synchronized(MessageBus.class) {
					if (instance == null) {
						instance = new MessageBus();
					}
				}
			}

			return instance;
		}
	}

	/**
	 * Runs on the caller's thread under the bus lock, the same lock the async tasks take, so these
	 * registry calls never overlap; null is ignored and any Throwable from the registry is
	 * dropped.
	 */
	public void register(Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("register", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			if (subscriber != null) {
				synchronized(this) {
					try {
						this.registry.register(subscriber);
					} catch (Throwable ignored) {
					}
				}
			}
		}
	}

	/**
	 * A null message is dropped before anything is queued; otherwise, for example, post("hi", "a")
	 * queues MessageType(String.class, "a") and drains it at once.
	 */
	public void post(Object message, String tag) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("post", "(Ljava/lang/Object;Ljava/lang/String;)V", this, new Object[]{message, tag}) : null;
		if (result == null) {
			if (message != null) {
				((Queue)this.pendingMessages.get()).offer(new MessageType(message.getClass(), tag));
				this.dispatcher.dispatchMessages(message);
			}
		}
	}

	/**
	 * Returns at once and registration happens later on the bus thread, so a post made right after
	 * this call may not yet reach the subscriber.
	 */
	public void registerAsync(final Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("registerAsync", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			if (subscriber != null) {
				this.executor.submit(new Runnable() {
					private static volatile IFixer __fixer_ly06__;

					public void run() {
						FixerResult runResult = null != __fixer_ly06__ ? __fixer_ly06__.fix("run", "()V", this, new Object[0]) : null;
						if (runResult == null) {
							synchronized(MessageBus.this) {
								try {
									MessageBus.this.registry.register(subscriber);
								} catch (Throwable ignored) {
								}

							}
						}
					}
				});
			}
		}
	}

	public void unregister(Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("unregister", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			if (subscriber != null) {
				synchronized(this) {
					try {
						this.registry.unregister(subscriber);
					} catch (Throwable ignored) {
					}
				}
			}
		}
	}

	/**
	 * Queued behind any earlier async registration, so registerAsync followed by unregisterAsync
	 * for one subscriber take effect in that order.
	 */
	public void unregisterAsync(final Object subscriber) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("unregisterAsync", "(Ljava/lang/Object;)V", this, new Object[]{subscriber}) : null;
		if (result == null) {
			if (subscriber != null) {
				this.executor.submit(new Runnable() {
					private static volatile IFixer __fixer_ly06__;

					public void run() {
						FixerResult runResult = null != __fixer_ly06__ ? __fixer_ly06__.fix("run", "()V", this, new Object[0]) : null;
						if (runResult == null) {
							synchronized(MessageBus.this) {
								try {
									MessageBus.this.registry.unregister(subscriber);
								} catch (Throwable ignored) {
								}

							}
						}
					}
				});
			}
		}
	}

	/**
	 * A tag-less post is typed with the literal tag default_tag and then goes through the
	 * two-argument post.
	 */
	public void post(Object message) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("post", "(Ljava/lang/Object;)V", this, new Object[]{message}) : null;
		if (result == null) {
			this.post(message, "default_tag");
		}
	}

	/**
	 * Turns each queued type into deliveries; the three handlers and the matcher are created once
	 * per bus and reused for every message.
	 */
	private class Dispatcher {
		private static volatile IFixer __fixer_ly06__;
		BaseMessageHandler postingHandler;
		BaseMessageHandler currentThreadHandler;
		BaseMessageHandler asyncHandler;
		/**
		 * Keyed by the queued type alone: the matcher runs on the first message of each type, and
		 * later messages of that type reuse that list.
		 */
		private Map<MessageType, List<MessageType>> matchCache;
		MessageMatcher matcher;

		private Dispatcher() {
			this.postingHandler = new PostingHandler();
			this.currentThreadHandler = new CurrentThreadHandler();
			this.asyncHandler = new AsyncHandler();
			this.matchCache = new ConcurrentHashMap();
			this.matcher = new DefaultMessageMatcher();
		}

		/**
		 * ASYNC gets the async handler and CURRENT gets the current-thread handler; every other
		 * mode, null included, gets the posting handler.
		 */
		private BaseMessageHandler getMessageHandler(ThreadMode mode) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("getMessageHandler", "(Lcom/ss/android/messagebus/ThreadMode;)Lcom/ss/android/messagebus/handler/BaseMessageHandler;", this, new Object[]{mode}) : null;
			if (result != null) {
				return (BaseMessageHandler)result.value;
			} else {
				return mode == ThreadMode.ASYNC ? this.asyncHandler : (mode == ThreadMode.CURRENT ? this.currentThreadHandler : this.postingHandler);
			}
		}

		/**
		 * Delivers to every matched type in list order; a null list delivers nothing.
		 */
		private void deliveryMessage(MessageType type, Object message) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("deliveryMessage", "(Lcom/ss/android/messagebus/MessageType;Ljava/lang/Object;)V", this, new Object[]{type, message}) : null;
			if (result == null) {
				List matchedTypes = this.getMatchedMessageTypes(type, message);
				if (matchedTypes != null) {
					Iterator iterator = matchedTypes.iterator();

					while(iterator.hasNext()) {
						MessageType matchedType = (MessageType)iterator.next();
						this.handleMessage(matchedType, message);
					}

				}
			}
		}

		/**
		 * The CopyOnWriteArrayList iterator works on a snapshot, so subscriptions added or removed
		 * during delivery do not change this pass; a type with no map entry is skipped.
		 */
		private void handleMessage(MessageType type, Object message) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("handleMessage", "(Lcom/ss/android/messagebus/MessageType;Ljava/lang/Object;)V", this, new Object[]{type, message}) : null;
			if (result == null) {
				List typeSubscriptions = (List)MessageBus.this.subscriptions.get(type);
				if (typeSubscriptions != null) {
					Iterator iterator = typeSubscriptions.iterator();

					while(iterator.hasNext()) {
						Subscription subscription = (Subscription)iterator.next();
						this.getMessageHandler(subscription.threadMode).handleMessage(subscription, message);
					}

				}
			}
		}

		private List<MessageType> getMatchedMessageTypes(MessageType type, Object message) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("getMatchedMessageTypes", "(Lcom/ss/android/messagebus/MessageType;Ljava/lang/Object;)Ljava/util/List;", this, new Object[]{type, message}) : null;
			if (result != null) {
				return (List)result.value;
			} else {
				List<MessageType> matchedTypes;
				if (this.matchCache.containsKey(type)) {
					matchedTypes = (List)this.matchCache.get(type);
				} else {
					matchedTypes = this.matcher.match(type, message);
					this.matchCache.put(type, matchedTypes);
				}

				return matchedTypes;
			}
		}

		/**
		 * Polls until the calling thread's queue is empty, delivering every polled type with the
		 * message given to this call.
		 */
		void dispatchMessages(Object message) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("dispatchMessages", "(Ljava/lang/Object;)V", this, new Object[]{message}) : null;
			if (result == null) {
				Queue queue = (Queue)MessageBus.this.pendingMessages.get();

				while(queue.size() > 0) {
					this.deliveryMessage((MessageType)queue.poll(), message);
				}

			}
		}
	}
}
