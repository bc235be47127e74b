package com.sytaren.youmo.home.event;

/** Posted after the own call prices were saved. */
public class RefreshMatchPriceEvent {
    public String videoprice;
    public String soundprice;
    public String pricedesc;

    public RefreshMatchPriceEvent(String videoprice, String soundprice, String pricedesc) {
        this.videoprice = videoprice;
        this.soundprice = soundprice;
        this.pricedesc = pricedesc;
    }
}
