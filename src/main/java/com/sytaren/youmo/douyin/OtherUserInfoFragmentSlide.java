package com.sytaren.youmo.douyin;

/**
 * The slide variant of the other user's profile: the same views and behaviour as
 * OtherUserInfoFragment4.
 */
public class OtherUserInfoFragmentSlide extends OtherUserInfoFragment4 {
}
