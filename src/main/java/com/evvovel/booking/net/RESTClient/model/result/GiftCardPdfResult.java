/*
 * Carries the "pdf_path" string from the response, decoded by Gson and parcelable so it can pass
 * between Android components.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardPdfResult implements Parcelable {

    /**
     * The path is stored exactly as received; nothing here resolves it, checks it or fetches a
     * file.
     */
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;

    /**
     * Reads the single value writeToParcel writes. A null path survives the round trip as null.
     */
    protected GiftCardPdfResult(Parcel in) {
        pdfPath = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public GiftCardPdfResult() {
    }

    /**
     *
     * @return
     * The pdfPath
     */
    public String getPdfPath() {
        return pdfPath;
    }

    /**
     *
     * @param pdfPath
     * The pdf_path
     */
    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pdfPath);
    }

    /**
     * Android finds this static field by name to recreate instances.
     */
    public static final Creator<GiftCardPdfResult> CREATOR = new Creator<GiftCardPdfResult>() {
        @Override
        public GiftCardPdfResult createFromParcel(Parcel in) {
            return new GiftCardPdfResult(in);
        }

        @Override
        public GiftCardPdfResult[] newArray(int size) {
            return new GiftCardPdfResult[size];
        }
    };
}
