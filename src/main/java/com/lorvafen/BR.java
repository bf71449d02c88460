/*
 * Holds the int ids that binding code passes to setVariable and notifyPropertyChanged. The ids run
 * from 0 to 20 with no gaps, and after _all they follow the alphabetical order of their names.
 */
package com.lorvafen;

/** Binding property ids, as the data-binding compiler generates them; DataBinderMapperImpl.BrIdNames names the same ids. */
public class BR {
  /**
   * Id 0 is reserved: a change reported with it marks every property of the observable as changed,
   * so no named property may take 0.
   */
  public static final int _all = 0;
  public static final int chat = 1;
  public static final int chatDateString = 2;
  public static final int chatObject = 3;
  public static final int comment = 4;
  public static final int firstChatRequest = 5;
  public static final int isSentSuccessfully = 6;
  public static final int lastOnlineText = 7;
  public static final int notification = 8;
  public static final int onlineImageRes = 9;
  public static final int onlineText = 10;
  public static final int ourFeedOffer = 11;
  public static final int person = 12;
  public static final int post = 13;
  public static final int postPhoto = 14;
  public static final int sentImageRes = 15;
  public static final int tagres = 16;
  public static final int user = 17;
  public static final int userStatus = 18;
  public static final int withdraw = 19;
  public static final int withdrawOption = 20;
}
