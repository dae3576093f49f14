package app.http;

import app.http.base.ErrorCallback;

/**
 * What the application hands to HttpRequest.init: the handler for failed requests.
 */
public class Account {

    public ErrorCallback errorHandler;
}
