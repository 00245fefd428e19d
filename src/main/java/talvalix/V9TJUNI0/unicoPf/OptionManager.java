package talvalix.V9TJUNI0.unicoPf;

/**
 * Gestore delle opzioni di FControlla: nel programma e' soltanto costruito (campo OM), nessuna
 * opzione e' letta o scritta attraverso di esso.
 */
public class OptionManager
{
}
