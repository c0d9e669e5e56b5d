// Stand-in for the support-library class that InterstitialHelperBase names by this short name. The
// app only declares a field of this type and calls none of its members.
package android.support.v4.content;

public class c {
}
