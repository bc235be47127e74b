/*
 * Carries one user's profile request and answer, and lets it travel between screens as a
 * Parcelable. writeToParcel packs eighteen string fields into one array, and the Parcel
 * constructor, reached through CREATOR, unpacks them by position, so both lists must keep the same
 * order.
 */
package com.sytaren.youmo.home.params;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks for a user's profile and carries the answer (isfollow "Y" when I follow). */
public class OtherUserInfoReqParam implements Parcelable {
    public String userid;
    public String getphotoheader;
    public String gettrendheader;
    public String gethonorheader;
    public String getgiftheader;
    public String nickname;
    public String memoname;
    public String sex;
    public String age;
    public String headpho;
    public String smallheadpho;
    public String midleheadpho;
    public String memotext;
    public String area;
    public String height;
    public String work;
    public String videourl;
    public String isfollow;
    /** "2" once the user passed the real-person check (not parcelled). */
    public String faceauth;

    public OtherUserInfoReqParam() {
    }

    protected OtherUserInfoReqParam(Parcel in) {
        // Indexes 0 to 17 follow the array order in writeToParcel, so a new field must go at the
        // same position in both places. faceauth is not in the array, so a copy rebuilt from a
        // parcel has it null.
        String[] v = in.createStringArray();
        userid = v[0];
        getphotoheader = v[1];
        gettrendheader = v[2];
        gethonorheader = v[3];
        getgiftheader = v[4];
        nickname = v[5];
        memoname = v[6];
        sex = v[7];
        age = v[8];
        headpho = v[9];
        smallheadpho = v[10];
        midleheadpho = v[11];
        memotext = v[12];
        area = v[13];
        height = v[14];
        work = v[15];
        videourl = v[16];
        isfollow = v[17];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{userid, getphotoheader, gettrendheader, gethonorheader,
                getgiftheader, nickname, memoname, sex, age, headpho, smallheadpho, midleheadpho,
                memotext, area, height, work, videourl, isfollow});
    }

    @Override
    public int describeContents() {
        // Nothing here writes a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays of them
     * from a parcel.
     */
    public static final Creator<OtherUserInfoReqParam> CREATOR = new Creator<OtherUserInfoReqParam>() {
        @Override
        public OtherUserInfoReqParam createFromParcel(Parcel in) {
            return new OtherUserInfoReqParam(in);
        }

        @Override
        public OtherUserInfoReqParam[] newArray(int size) {
            return new OtherUserInfoReqParam[size];
        }
    };
}
