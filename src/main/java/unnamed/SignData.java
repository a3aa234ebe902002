/*
 * Plain holder; date stays text and days is a count, and neither is checked here.
 */
package unnamed;

/**
 * The sign-in streak as saved on the welfare server under "signData": the day of the last sign-in
 * (yyyy-MM-dd) and the days in a row.
 */
public class SignData {
    public String date;
    public int days;
}
