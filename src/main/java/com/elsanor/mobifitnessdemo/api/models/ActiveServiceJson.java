/*
 * Plain data holder with public fields for one active service; balance is a boxed Integer, so it
 * can be null.
 */
package com.elsanor.mobifitnessdemo.api.models;

public class ActiveServiceJson {
    public String endDate;
    public String id;
    public String statusDate;
    public String status;
    public Integer balance;
    public String type;
    public String title;
}
