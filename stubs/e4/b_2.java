package e4;

/** Stand-in for the sliding-up panel library's PanelState. */
public enum b_2 {
    EXPANDED,
    COLLAPSED
}
