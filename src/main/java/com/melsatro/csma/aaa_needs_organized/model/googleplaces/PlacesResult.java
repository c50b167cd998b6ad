/*
 * Mutable pair of a title and a subtitle. The class can be subclassed, but its getters and setters
 * are final, so subclasses cannot override them.
 */
package com.melsatro.csma.aaa_needs_organized.model.googleplaces;

public class PlacesResult {

    private String title;

    private String subTitle;

    public PlacesResult(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
