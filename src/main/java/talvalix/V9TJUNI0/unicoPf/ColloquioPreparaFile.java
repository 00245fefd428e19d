package talvalix.V9TJUNI0.unicoPf;

/**
 * Tipo dell'istanza restituita da NewAutenticaFileJws.getIstanza(); nessun metodo e' invocato
 * attraverso di esso.
 */
public interface ColloquioPreparaFile
{
}
