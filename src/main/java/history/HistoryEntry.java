/*
 * One finished calculation in the history: its input, result, time and id, each fixed at
 * construction.
 */
package history;

/** One finished calculation in the history. */
public final class HistoryEntry {
    public final String calculation;
    public final String result;
    public final String time;
    /**
     * Stored and saved with the others but not shown in the list.
     */
    public final String id;

    public HistoryEntry(String calculation, String result, String time, String id) {
        this.calculation = calculation;
        this.result = result;
        this.time = time;
        this.id = id;
    }
}
