// Stand-in for the ads SDK's NativeAd.
package C2;

/**
 * Has no members in this stub, unlike the SDK's NativeAd, which declares abstract accessors.
 */
public abstract class d_2 {
}
