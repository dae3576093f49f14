/*
 * Lists, as enum constants, the request kinds that a request description can name.
 */
package app.data.request;

public enum HttpMethod {
    Get,
    Post,
    Put,
    Delete,
    Head,
    Patch,
    Option,
    Trace,
    Json
}
