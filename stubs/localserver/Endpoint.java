// One endpoint of the local replacement server (see LocalServer for how a part adds one).
package localserver;

public interface Endpoint {
    /** The path answered: exact, or a prefix ending in "*". */
    String path();

    /** The answer computed from the request (and the endpoint's data file). */
    Reply handle(Exchange exchange) throws Exception;
}
