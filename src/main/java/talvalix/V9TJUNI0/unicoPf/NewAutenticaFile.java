package talvalix.V9TJUNI0.unicoPf;

/**
 * Controparte non Jws di NewAutenticaFileJws, restituita da getIstanza(); nel programma e'
 * soltanto costruita.
 */
public class NewAutenticaFile implements ColloquioPreparaFile
{
}
