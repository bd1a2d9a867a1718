/*
 * Holds one response for the education section: a banner list and four article lists that line up,
 * in order, with types 1 to 4 of EducationListActivity. Every field is null until it is set. The
 * getters return the stored list itself rather than a copy, so a caller's changes to it show up in
 * this bean.
 */
package com.brilario.zeersheng_t.ui.education.bean;

import java.util.List;

public class EducationBean {

    /**
     * 学院banner信息
     */
    private List<Banner> bannerList;
    /**
     * 领导关怀文章信息
     */
    private List<EducationArticleBean> leaderArticleList;
    /**
     * 院士寄语文章信息
     */
    private List<EducationArticleBean> messageArticleList;
    /**
     * 助学奖金文章信息
     */
    private List<EducationArticleBean> bonusArticleList;
    /**
     * 学院反馈文章信息
     */
    private List<EducationArticleBean> feedbackArticleList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<EducationArticleBean> getLeaderArticleList() {
        return leaderArticleList;
    }

    public void setLeaderArticleList(List<EducationArticleBean> leaderArticleList) {
        this.leaderArticleList = leaderArticleList;
    }

    public List<EducationArticleBean> getMessageArticleList() {
        return messageArticleList;
    }

    public void setMessageArticleList(List<EducationArticleBean> messageArticleList) {
        this.messageArticleList = messageArticleList;
    }

    public List<EducationArticleBean> getBonusArticleList() {
        return bonusArticleList;
    }

    public void setBonusArticleList(List<EducationArticleBean> bonusArticleList) {
        this.bonusArticleList = bonusArticleList;
    }

    public List<EducationArticleBean> getFeedbackArticleList() {
        return feedbackArticleList;
    }

    public void setFeedbackArticleList(List<EducationArticleBean> feedbackArticleList) {
        this.feedbackArticleList = feedbackArticleList;
    }

    /**
     * Pairs an image string with a link string. Like the outer bean, it is a plain holder with no
     * checks, so either value may be null or empty.
     */
    public static class Banner {
        private String bannerImg;
        private String link;

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
