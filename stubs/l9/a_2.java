// Stand-in for Firebase's InteropAppCheckTokenProvider (as the merged code calls it): a() asks for a token.
package l9;

public interface a_2 {
    f7.n_2 a();
}
