/*
 * A plain record for one promoted app, whose string fields all start as empty strings and are
 * filled through setters. It also holds three static lists (front, static and exit) that are
 * shared by the whole process. The static setters swap in a caller's list by plain reference
 * assignment, so anyone holding the old list no longer sees updates.
 */
package com.ralvitix.hd.night.vision.camera.app;

import java.util.ArrayList;

public final class AppItem
{
    String packageName;
    String name;
    String rating;
    String iconUrl;
    String description;
    /**
     * Each list starts empty in the static block, so reading it before any setter runs gives an
     * empty list, never null.
     */
    public static ArrayList frontItems;
    public static ArrayList staticItems;
    public static ArrayList exitItems;
    
    static {
        AppItem.frontItems = new ArrayList();
        AppItem.staticItems = new ArrayList();
        AppItem.exitItems = new ArrayList();
    }
    
    /**
     * Fields default to empty strings, so the getters return null only if a setter was given null.
     */
    public AppItem() {
        this.packageName = "";
        this.name = "";
        this.rating = "";
        this.iconUrl = "";
        this.description = "";
    }
    
    public static void setRecommended(final ArrayList frontItems) {
        AppItem.frontItems = frontItems;
    }
    
    public static void setFeatured(final ArrayList staticItems) {
        AppItem.staticItems = staticItems;
    }
    
    public static void setExitApps(final ArrayList exitItems) {
        AppItem.exitItems = exitItems;
    }
    
    public final String getIconUrl() {
        return this.iconUrl;
    }
    
    public final void setPackageName(final String packageName) {
        this.packageName = packageName;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }
    
    public final String getRating() {
        return this.rating;
    }
    
    public final void setName(final String name) {
        this.name = name;
    }
    
    public final void setDescription(final String description) {
        this.description = description;
    }
    
    public final void setRating(final String rating) {
        this.rating = rating;
    }
}
