package talvalix.V9TJUNI0.unicoPf;

/**
 * Operazioni con cui un'interfaccia esterna prepara un file tramite NewAutenticaFileJws.
 */
public interface ColloquioPreparaFileJws
{
	void init();

	String controllaCodPin(String pin);

	String controllaFileTelematico(String codiceFornitura, String nomeFileDaControllare);

	ColloquioPreparaFile getIstanza();
}
