/*
 * Carries one news result item as 38 String fields plus one nested se object, and lets callers
 * read six of them through getters. The item gets value semantics: equals, hashCode and toString
 * each walk the same 39 fields in the same declaration order, so a field added, removed or renamed
 * must be changed in all three together. No constructor or setter in the class assigns any field,
 * so a freshly created instance has every field null and its hashCode is 0.
 */
package com.telnovan.huangmei.mvvm.jdapi;

import unnamed.ObjectChecks;

/**
 * Holds one result item from a 360 news response. Six of the fields have getters under readable
 * names. Equality covers every field, including the nested se.
 */
public final class News360ResponseResult {

    /**
     * Every field starts as null because nothing in the class assigns one. Apart from i, p, pcurl,
     * semantic_str, t and u, which have getters, the fields are read only by equals, hashCode and
     * toString.
     */
    private String a;
    private String c;
    private String cai_num;
    private String cmt_num;
    private String content;
    private String crflag;
    private String delflag;
    private String entity_hit_back;
    private String f;
    private String gnid;
    private String gzhid;
    private String i;
    private String md5;
    private String newsrank;
    private String non_content;
    private String p;
    private String pcurl;
    private String pnum;
    private String quality_level;
    private String r;
    private String rawurl;
    private String rptid;
    private String rptid1;
    private String s;
    /**
     * This is the only field that is not a String. Its part in equality, hashing and text output
     * comes from News360ResponseSe's own equals, hashCode and toString.
     */
    private News360ResponseSe se;
    private String semantic_str;
    private String sgif;
    private String sim_dupid1;
    private String sim_dupid2;
    private String site;
    private String style;
    private String t;
    private String tag;
    private String title_md5;
    private String u;
    private String url_footprint;
    private String zan_num;
    private String zm_avatar;
    private String zm_qid;

    /**
     * Returns i as it is, with no default or conversion, so a missing value reaches the caller as
     * null and must be checked before use.
     */
    public final String getImageUrl() {
        return i;
    }

    /**
     * Returns p directly. Like every getter here, it adds no fallback, so the caller sees null
     * when p was never set.
     */
    public final String getPublisher() {
        return p;
    }

    /**
     * Returns the pcurl field as stored. Unlike the other getters, its name matches the field
     * name.
     */
    public final String getPcurl() {
        return pcurl;
    }

    /**
     * Returns semantic_str unchanged, with its underscore name mapped to the camel-case getter.
     */
    public final String getSemanticStr() {
        return semantic_str;
    }

    /**
     * Returns t, not any field named like the getter, so code that looks for a subtitle must go
     * through this method.
     */
    public final String getSubTitle() {
        return t;
    }

    /**
     * Returns u as stored. It is separate from pcurl and rawurl, which have no shared getter logic
     * with it.
     */
    public final String getUrl() {
        return u;
    }

    /**
     * Compares all 39 fields in declaration order and stops at the first mismatch. A field added
     * to the class must also go into hashCode and toString, or equal objects could hash
     * differently.
     */
    @Override
    public final boolean equals(Object obj) {
        // Checking identity first means an object compared with itself returns true without
        // walking all 39 fields.
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false. Because the class is final,
        // no subclass can make this test asymmetric.
        if (!(obj instanceof News360ResponseResult)) return false;
        News360ResponseResult that = (News360ResponseResult) obj;

        // A mismatch in a costs one comparison, while two fully equal objects cost all 39
        // comparisons.
        if (!ObjectChecks.areEqual(this.a, that.a)) return false;
        if (!ObjectChecks.areEqual(this.c, that.c)) return false;
        if (!ObjectChecks.areEqual(this.cai_num, that.cai_num)) return false;
        if (!ObjectChecks.areEqual(this.cmt_num, that.cmt_num)) return false;
        if (!ObjectChecks.areEqual(this.content, that.content)) return false;
        if (!ObjectChecks.areEqual(this.crflag, that.crflag)) return false;
        if (!ObjectChecks.areEqual(this.delflag, that.delflag)) return false;
        if (!ObjectChecks.areEqual(this.entity_hit_back, that.entity_hit_back)) return false;
        if (!ObjectChecks.areEqual(this.f, that.f)) return false;
        if (!ObjectChecks.areEqual(this.gnid, that.gnid)) return false;
        if (!ObjectChecks.areEqual(this.gzhid, that.gzhid)) return false;
        if (!ObjectChecks.areEqual(this.i, that.i)) return false;
        if (!ObjectChecks.areEqual(this.md5, that.md5)) return false;
        if (!ObjectChecks.areEqual(this.newsrank, that.newsrank)) return false;
        if (!ObjectChecks.areEqual(this.non_content, that.non_content)) return false;
        if (!ObjectChecks.areEqual(this.p, that.p)) return false;
        if (!ObjectChecks.areEqual(this.pcurl, that.pcurl)) return false;
        if (!ObjectChecks.areEqual(this.pnum, that.pnum)) return false;
        if (!ObjectChecks.areEqual(this.quality_level, that.quality_level)) return false;
        if (!ObjectChecks.areEqual(this.r, that.r)) return false;
        if (!ObjectChecks.areEqual(this.rawurl, that.rawurl)) return false;
        if (!ObjectChecks.areEqual(this.rptid, that.rptid)) return false;
        if (!ObjectChecks.areEqual(this.rptid1, that.rptid1)) return false;
        if (!ObjectChecks.areEqual(this.s, that.s)) return false;
        // se goes through ObjectChecks.areEqual like the Strings, so whether two nested se values
        // match depends on how News360ResponseSe defines equals.
        if (!ObjectChecks.areEqual(this.se, that.se)) return false;
        if (!ObjectChecks.areEqual(this.semantic_str, that.semantic_str)) return false;
        if (!ObjectChecks.areEqual(this.sgif, that.sgif)) return false;
        if (!ObjectChecks.areEqual(this.sim_dupid1, that.sim_dupid1)) return false;
        if (!ObjectChecks.areEqual(this.sim_dupid2, that.sim_dupid2)) return false;
        if (!ObjectChecks.areEqual(this.site, that.site)) return false;
        if (!ObjectChecks.areEqual(this.style, that.style)) return false;
        if (!ObjectChecks.areEqual(this.t, that.t)) return false;
        if (!ObjectChecks.areEqual(this.tag, that.tag)) return false;
        if (!ObjectChecks.areEqual(this.title_md5, that.title_md5)) return false;
        if (!ObjectChecks.areEqual(this.u, that.u)) return false;
        if (!ObjectChecks.areEqual(this.url_footprint, that.url_footprint)) return false;
        if (!ObjectChecks.areEqual(this.zan_num, that.zan_num)) return false;
        if (!ObjectChecks.areEqual(this.zm_avatar, that.zm_avatar)) return false;
        if (!ObjectChecks.areEqual(this.zm_qid, that.zm_qid)) return false;

        // This line is reached only when none of the 39 comparisons above returned false.
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, using the usual 31 multiplier. For
     * example, if a hashes to 1 and c to 2, the result after two steps is 31 * 1 + 2 = 33.
     * Overflow wraps silently in int arithmetic, which is harmless for hashing.
     * A null field contributes 0, as equals takes null fields as equal.
     */
    @Override
    public final int hashCode() {
        // The running value is seeded with a's hash instead of a constant, so an instance whose
        // fields are all null hashes to exactly 0.
        int result = (a == null) ? 0 : a.hashCode();
        result = 31 * result + ((c == null) ? 0 : c.hashCode());
        result = 31 * result + ((cai_num == null) ? 0 : cai_num.hashCode());
        result = 31 * result + ((cmt_num == null) ? 0 : cmt_num.hashCode());
        result = 31 * result + ((content == null) ? 0 : content.hashCode());
        result = 31 * result + ((crflag == null) ? 0 : crflag.hashCode());
        result = 31 * result + ((delflag == null) ? 0 : delflag.hashCode());
        result = 31 * result + ((entity_hit_back == null) ? 0 : entity_hit_back.hashCode());
        result = 31 * result + ((f == null) ? 0 : f.hashCode());
        result = 31 * result + ((gnid == null) ? 0 : gnid.hashCode());
        result = 31 * result + ((gzhid == null) ? 0 : gzhid.hashCode());
        result = 31 * result + ((i == null) ? 0 : i.hashCode());
        result = 31 * result + ((md5 == null) ? 0 : md5.hashCode());
        result = 31 * result + ((newsrank == null) ? 0 : newsrank.hashCode());
        result = 31 * result + ((non_content == null) ? 0 : non_content.hashCode());
        result = 31 * result + ((p == null) ? 0 : p.hashCode());
        result = 31 * result + ((pcurl == null) ? 0 : pcurl.hashCode());
        result = 31 * result + ((pnum == null) ? 0 : pnum.hashCode());
        result = 31 * result + ((quality_level == null) ? 0 : quality_level.hashCode());
        result = 31 * result + ((r == null) ? 0 : r.hashCode());
        result = 31 * result + ((rawurl == null) ? 0 : rawurl.hashCode());
        result = 31 * result + ((rptid == null) ? 0 : rptid.hashCode());
        result = 31 * result + ((rptid1 == null) ? 0 : rptid1.hashCode());
        result = 31 * result + ((s == null) ? 0 : s.hashCode());
        // se is a nested object rather than a String, and a null se contributes 0 to the hash.
        result = 31 * result + ((se == null) ? 0 : se.hashCode());
        result = 31 * result + ((semantic_str == null) ? 0 : semantic_str.hashCode());
        result = 31 * result + ((sgif == null) ? 0 : sgif.hashCode());
        result = 31 * result + ((sim_dupid1 == null) ? 0 : sim_dupid1.hashCode());
        result = 31 * result + ((sim_dupid2 == null) ? 0 : sim_dupid2.hashCode());
        result = 31 * result + ((site == null) ? 0 : site.hashCode());
        result = 31 * result + ((style == null) ? 0 : style.hashCode());
        result = 31 * result + ((t == null) ? 0 : t.hashCode());
        result = 31 * result + ((tag == null) ? 0 : tag.hashCode());
        result = 31 * result + ((title_md5 == null) ? 0 : title_md5.hashCode());
        result = 31 * result + ((u == null) ? 0 : u.hashCode());
        result = 31 * result + ((url_footprint == null) ? 0 : url_footprint.hashCode());
        result = 31 * result + ((zan_num == null) ? 0 : zan_num.hashCode());
        result = 31 * result + ((zm_avatar == null) ? 0 : zm_avatar.hashCode());
        // zm_qid is folded in last, so it is the only field not multiplied by 31 afterwards. If
        // every other field is null and zm_qid is "a", each earlier step stays 0 and the result is
        // 31 * 0 + 97 = 97.
        result = 31 * result + ((zm_qid == null) ? 0 : zm_qid.hashCode());
        // Equal objects get equal hashes, because the fields are folded in the same order. Equal
        // hashes do not prove equality, so hash-based collections still call equals to decide.
        return result;
    }

    /**
     * Lists every field in declaration order, including se through its own toString.
     */
    @Override
    public final String toString() {
        // String concatenation turns a null field into the text null, so this never throws on
        // unset fields. Values are not escaped, and content is printed in full, so commas or
        // parentheses inside a value make the output impossible to split back into fields
        // reliably.
        return "News360ResponseResult(a=" + a
                + ", c=" + c
                + ", cai_num=" + cai_num
                + ", cmt_num=" + cmt_num
                + ", content=" + content
                + ", crflag=" + crflag
                + ", delflag=" + delflag
                + ", entity_hit_back=" + entity_hit_back
                + ", f=" + f
                + ", gnid=" + gnid
                + ", gzhid=" + gzhid
                + ", i=" + i
                + ", md5=" + md5
                + ", newsrank=" + newsrank
                + ", non_content=" + non_content
                + ", p=" + p
                + ", pcurl=" + pcurl
                + ", pnum=" + pnum
                + ", quality_level=" + quality_level
                + ", r=" + r
                + ", rawurl=" + rawurl
                + ", rptid=" + rptid
                + ", rptid1=" + rptid1
                + ", s=" + s
                + ", se=" + se
                + ", semantic_str=" + semantic_str
                + ", sgif=" + sgif
                + ", sim_dupid1=" + sim_dupid1
                + ", sim_dupid2=" + sim_dupid2
                + ", site=" + site
                + ", style=" + style
                + ", t=" + t
                + ", tag=" + tag
                + ", title_md5=" + title_md5
                + ", u=" + u
                + ", url_footprint=" + url_footprint
                + ", zan_num=" + zan_num
                + ", zm_avatar=" + zm_avatar
                + ", zm_qid=" + zm_qid
                + ")";
    }
}
