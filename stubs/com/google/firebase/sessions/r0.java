// Stand-in for Firebase Sessions' session data (the provided value that q0_2 wraps).
package com.google.firebase.sessions;

public class r0 {
}
