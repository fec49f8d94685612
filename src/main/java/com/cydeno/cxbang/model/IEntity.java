/*
 * Declares read-only getters for code, message, version, debug and token values.
 */
package com.cydeno.cxbang.model;

public interface IEntity {

    int getCode();

    String getMessage();

    String getVersion();

    String getDebug();

    String getToken();


}
