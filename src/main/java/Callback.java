/**
 * What RoundScreen.start hands to its menu: the one that started the round. It declares nothing,
 * since no caller invokes it; Game implements it.
 */
interface Callback {
}
