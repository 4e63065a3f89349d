/*
 * Gives each data binding variable a fixed integer id, counting up from 1 in case-sensitive
 * character order of the names, after the zero entry.
 */
package it.britevex.customerarea;

/**
 * Ids of the data binding variables.
 */
public class BR {
  /**
   * _all holds 0, kept apart from the named variables, whose ids begin at 1.
   */
  public static final int _all = 0;

  /**
   * Upper-case letters sort before lower-case ones here, so ClientCodeDetailActivityVM gets 1,
   * ahead of clientCodeViewModel at 2.
   */
  public static final int ClientCodeDetailActivityVM = 1;

  public static final int clientCodeViewModel = 2;

  public static final int editPdrVM = 3;

  public static final int editPodVM = 4;

  public static final int filtersFragmentVM = 5;

  public static final int item = 6;

  public static final int mainNavigationActivityVM = 7;

  public static final int offerViewModel = 8;

  public static final int offersActivityVM = 9;

  public static final int otpActivityVM = 10;

  public static final int pdrDetailActivityVM = 11;

  public static final int podDetailActivityVM = 12;

  public static final int profileViewModel = 13;

  public static final int registerActivityVM = 14;

  public static final int registerPasswordViewModel = 15;

  public static final int registerViewModel = 16;

  public static final int saleDocumentDetailViewModel = 17;

  public static final int saleDocumentsViewModel = 18;

  public static final int selfReadingDetailViewModel = 19;

  public static final int selfReadingFragmentVM = 20;

  public static final int signInActivityVM = 21;

  public static final int startVM = 22;

  public static final int supplyViewModel = 23;

  public static final int userDataViewModel = 24;

  /**
   * verifiyUserActivityVM has the highest id, 25, so every value from 0 through 25 is used exactly
   * once.
   */
  public static final int verifiyUserActivityVM = 25;
}
