// Stand-in for the app's own server (not rebuilt): a mockwebserver on loopback that answers BookApiService's paths.
package com.ixneren.reader.server;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the stand-in on this machine and points BookApi at it through the system property
 * {@value #PROPERTY}. Run alone (main) it keeps serving until the process is stopped.
 */
public class ServerStandIn {

    public static final String PROPERTY = "reader.api.url";

    /**
     * Starts a stand-in on the given port (0 picks a free one) and sets the base-URL property.
     */
    public static MockWebServer start(int port) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new StandInDispatcher());
        server.start(InetAddress.getByName("127.0.0.1"), port);
        System.setProperty(PROPERTY, server.url("/v2/").toString());
        return server;
    }

    public static void main(String[] args) throws Exception {
        MockWebServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Server stand-in at " + System.getProperty(PROPERTY)
                + " (run the app with -D" + PROPERTY + "=" + System.getProperty(PROPERTY) + ")");
        synchronized (server) {
            server.wait();
        }
    }
}
