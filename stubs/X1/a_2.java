package X1;

/** Stand-in for a Mobile Ads SDK internal; bare type. */
public class a_2 {
}
