// Stands in for the image network SDK's second network fetcher (com.facebook.net.b), chosen when
// images are set to pass the app's HTTP stack; here it fetches the same way FrescoTTNetFetcher does.
package com.facebook.net;

public class b extends FrescoTTNetFetcher {
}
