// Stands in for the vendor network library's dispatcher.IRequest (no registry serves it).
package com.bytedance.frameworks.baselib.network.dispatcher;

public interface IRequest extends Runnable, Comparable<IRequest> {
    enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    Priority getPriority();

    int getSequence();
}
