package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs;

import com.melsatro.csma.aaa_needs_organized.model.CarShareError;
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error carrying request URL, response headers, HTTP status and parsed error list; url, headers
 * and errorList are always non-null, status may be -1.
 */
public class EcsNetworkError extends CarShareError {
    private List<ErrorModel> errorList;
    private List<EcsHeader> headers;
    private int status;
    private String url;

    public EcsNetworkError(String message, String url, List<EcsHeader> headers, int status, List<ErrorModel> errorList) {
        super(message);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(errorList, "errorList");
        this.url = url;
        this.headers = headers;
        this.status = status;
        this.errorList = errorList;
    }

    public final List<ErrorModel> getErrorList() {
        return this.errorList;
    }

    public final List<EcsHeader> getHeaders() {
        return this.headers;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setErrorList(List<ErrorModel> errorList) {
        Intrinsics.checkNotNullParameter(errorList, "<set-?>");
        this.errorList = errorList;
    }

    public final void setHeaders(List<EcsHeader> headers) {
        Intrinsics.checkNotNullParameter(headers, "<set-?>");
        this.headers = headers;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public EcsNetworkError(String message, String url, List headers, int status, List errorList, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 message, 2 url, 4 headers, 8 status, 16 errorList. Defaults are "", "", new
        // list, -1, new list; e.g. mask 28 keeps message and url, sets headers empty, status -1,
        // errors empty.
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? new ArrayList() : headers, (mask & 8) != 0 ? -1 : status, (mask & 16) != 0 ? new ArrayList() : errorList);
    }

    public EcsNetworkError() {
        // Mask 31 defaults all five arguments, so the nulls passed here never reach the null
        // checks.
        this((String) null, (String) null, (List) null, 0, (List) null, 31, (DefaultConstructorMarker) null);
    }

    public EcsNetworkError(String message) {
        // Mask 30 keeps only message; message itself is not null-checked and may stay null.
        this(message, (String) null, (List) null, 0, (List) null, 30, (DefaultConstructorMarker) null);
    }

    public EcsNetworkError(String message, String url) {
        this(message, url, (List<EcsHeader>) null, 0, (List<ErrorModel>) null, 28, (DefaultConstructorMarker) null);
    }

    public EcsNetworkError(String message, String url, List<EcsHeader> headers) {
        // Mask 24 defaults only status to -1 and errorList to empty, so the 0 passed for status is
        // ignored.
        this(message, url, headers, 0, (List<ErrorModel>) null, 24, (DefaultConstructorMarker) null);
    }

    public EcsNetworkError(String message, String url, List<EcsHeader> headers, int status) {
        // Mask 16 keeps the given status and defaults only errorList.
        this(message, url, headers, status, (List<ErrorModel>) null, 16, (DefaultConstructorMarker) null);
    }
}
