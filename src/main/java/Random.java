/**
 * The game's one source of random numbers. nextInt never returns a negative value, so callers can
 * take it modulo a count as an index.
 */
final class Random {
    private static final java.util.Random source = new java.util.Random();

    static int nextInt() {
        return source.nextInt() >>> 1;
    }
}
