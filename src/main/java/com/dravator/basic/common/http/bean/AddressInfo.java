/*
 * Holds an address text and its code, both set once in the constructor. Only the code has a
 * getter, and toString shows both fields.
 */
package com.dravator.basic.common.http.bean;

/** A located address. */
public class AddressInfo {

    private String addressCode;
    private String address;

    public AddressInfo(String addressCode, String address) {
        this.addressCode = addressCode;
        this.address = address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    @Override
    public String toString() {
        return "AddressInfo{addressCode='" + addressCode + "', address='" + address + "'}";
    }
}
