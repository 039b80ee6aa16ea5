/*
 * Holds an API result's identity, error code and message; toString prints "null" for a null
 * identity.
 */
package com.zaltaza.busfinderapi.models;

public class ApiResult {
    public Long identity;
    public int  errorCode;
    public String message;

    @Override
    public String toString(){
        return String.format("Id: %d errorCode: %d message: %s", identity, errorCode, message);
    }
}
