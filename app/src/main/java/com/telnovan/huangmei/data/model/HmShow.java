/*
 * Carries one show's listing as a record stored through the Bmob SDK: int status and counter
 * fields, a long timeStamp, many text fields, a deleted flag and an optional Organization, each
 * behind a plain getter and setter with no other logic. HmShowActivity reads title, info, avatar,
 * address, time, services, recommend, ticketInfo and phoneNum from it. It decides whether to show
 * several rows by whether each string is empty. Every String setter rejects null before storing,
 * so the setters keep empty strings as the absent value, while organization stays open to null.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

import unnamed.HmShowCompanion;

/**
 * A show record stored through the Bmob SDK. HmShowActivity receives it as a Serializable intent
 * extra, so any field type added here must be serializable too.
 */
public final class HmShow extends BmobObject {

    /**
     * Allowed values for state. A new object starts at 0, STATE_NOT_STARTED.
     */
    public static final int STATE_FINISHED = 2;
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_STARTING = 1;
    /**
     * One shared static HmShowCompanion instance, created once when the class loads.
     */
    public static final HmShowCompanion Companion = new HmShowCompanion();

    /**
     * order, state, readCount and type are plain ints that default to 0, and their setters accept
     * any value, negatives included.
     */
    private int order;
    private int state;
    private int readCount;
    private int type;
    /**
     * Defaults to 0 until set, and it is a long, so values beyond int range fit.
     */
    private long timeStamp;
    /**
     * Every String field starts empty, and empty is the "absent" value. HmShowActivity calls
     * length() on these getters to hide rows, so they must not return null.
     */
    private String title = "";
    private String time = "";
    /**
     * Also opened as the link behind the ticket button. When it is empty or exactly "免费", that
     * button is hidden.
     */
    private String ticketInfo = "";
    private String link = "";
    /**
     * The detail page sets this into the info text with no emptiness check, so an empty info
     * leaves a blank text view rather than hiding a row.
     */
    private String info = "";
    private String province = "";
    private String city = "";
    private String location = "";
    private String theater = "";
    /**
     * address, time and services each drive one row on the detail page: non-empty text fills the
     * row and empty text hides it with GONE. A single space counts as filled, since only length()
     * is tested.
     */
    private String address = "";
    /**
     * Passed straight to the image loader for the avatar view when the detail page opens.
     */
    private String avatar = "";
    private String cover = "";
    private String orgName = "";
    /**
     * expireTime and startTime are kept as text, and nothing in this class parses them or compares
     * them with each other or with timeStamp.
     */
    private String expireTime = "";
    private String startTime = "";
    /**
     * When empty, the whole recommend card is hidden, and any other value, even whitespace, is
     * shown as text.
     */
    private String recommend = "";
    private boolean isDeleted;
    /**
     * Appended to "tel:" when dialing, with no format check.
     */
    private String phoneNum = "";
    private String services = "";
    private String liveCover = "";
    private String source = "";
    private String extraId = "";
    /**
     * Free text like the other strings; the detail page decides whether to show the ticket button
     * from ticketInfo, not from this field.
     */
    private String price = "";
    private String artists = "";
    private String plays = "";
    /**
     * The only object field whose setter has no null check, so it may stay null.
     */
    private Organization organization;

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        // Stores any int, with no check against the three STATE constants (0 not started, 1
        // starting, 2 finished).
        this.state = state;
    }

    public final int getReadCount() {
        return this.readCount;
    }

    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // getClass() is the null check: a null argument throws NullPointerException and the old
        // value stays. Every String setter below does the same, so clearing a field means passing
        // "".
        title.getClass();
        this.title = title;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        time.getClass();
        this.time = time;
    }

    public final String getTicketInfo() {
        return this.ticketInfo;
    }

    public final void setTicketInfo(String ticketInfo) {
        ticketInfo.getClass();
        this.ticketInfo = ticketInfo;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        link.getClass();
        this.link = link;
    }

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String info) {
        info.getClass();
        this.info = info;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        province.getClass();
        this.province = province;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        city.getClass();
        this.city = city;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        location.getClass();
        this.location = location;
    }

    public final String getTheater() {
        return this.theater;
    }

    public final void setTheater(String theater) {
        theater.getClass();
        this.theater = theater;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        address.getClass();
        this.address = address;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        avatar.getClass();
        this.avatar = avatar;
    }

    public final String getCover() {
        return this.cover;
    }

    public final void setCover(String cover) {
        cover.getClass();
        this.cover = cover;
    }

    public final String getOrgName() {
        return this.orgName;
    }

    public final void setOrgName(String orgName) {
        orgName.getClass();
        this.orgName = orgName;
    }

    public final String getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(String expireTime) {
        expireTime.getClass();
        this.expireTime = expireTime;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        startTime.getClass();
        this.startTime = startTime;
    }

    public final String getRecommend() {
        return this.recommend;
    }

    public final void setRecommend(String recommend) {
        recommend.getClass();
        this.recommend = recommend;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    /**
     * The field isDeleted pairs with getter isDeleted() and setter setDeleted().
     */
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final String getPhoneNum() {
        return this.phoneNum;
    }

    public final void setPhoneNum(String phoneNum) {
        phoneNum.getClass();
        this.phoneNum = phoneNum;
    }

    public final String getServices() {
        return this.services;
    }

    public final void setServices(String services) {
        services.getClass();
        this.services = services;
    }

    public final Organization getOrganization() {
        return this.organization;
    }

    public final void setOrganization(Organization organization) {
        // Stores the reference as given, null included, so the caller and this object share the
        // same Organization instance.
        this.organization = organization;
    }

    public final String getLiveCover() {
        return this.liveCover;
    }

    public final void setLiveCover(String liveCover) {
        liveCover.getClass();
        this.liveCover = liveCover;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        source.getClass();
        this.source = source;
    }

    public final String getExtraId() {
        return this.extraId;
    }

    public final void setExtraId(String extraId) {
        extraId.getClass();
        this.extraId = extraId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        price.getClass();
        this.price = price;
    }

    public final String getArtists() {
        return this.artists;
    }

    public final void setArtists(String artists) {
        artists.getClass();
        this.artists = artists;
    }

    public final String getPlays() {
        return this.plays;
    }

    public final void setPlays(String plays) {
        plays.getClass();
        this.plays = plays;
    }
}
