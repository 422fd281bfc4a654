// Stands in for the alliance SDK's network base (outside code that the alliance files call).
package com.bytedance.alliance.network;

/** A network base with no behaviour of its own. */
public abstract class EmptyNetwork {
}
