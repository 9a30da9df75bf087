// Stand-in for com.lzy.net:okgo (model.Response), written for this project;
// members limited to what the project calls plus what the stand-in needs to work.
package com.lzy.okgo.model;

/** Result of a request: its body. */
public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** Same as {@code new Response<T>(body)}. */
    public static <T> Response<T> success(T body) {
        return new Response<T>(body);
    }

    public T body() {
        return body;
    }
}
