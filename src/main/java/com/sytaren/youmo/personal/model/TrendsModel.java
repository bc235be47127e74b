package com.sytaren.youmo.personal.model;

import java.util.ArrayList;
import java.util.List;

/** One trend (a post): its author, text, picture urls and time ("yyyy-MM-dd HH:mm"). */
public class TrendsModel {
    public String trendid;
    public String userid;
    public String nickname;
    public String headpho;
    public String title;
    public List<String> pictures = new ArrayList<>();
    public String time;
}
