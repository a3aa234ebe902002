/*
 * Plain data holder; type and status are int codes that are not checked here.
 */
package unnamed;

/**
 * One punch of the day: its title, its PunchType code and its PunchStatus code.
 */
public class PunchRecord {
    public String title;
    public int type;
    public int status;
}
