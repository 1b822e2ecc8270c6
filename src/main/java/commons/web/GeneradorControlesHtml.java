package commons.web;

import java.util.List;

/**
 * Genera grupos de controles HTML a partir de una lista con valores.
 */
public class GeneradorControlesHtml {

    /**
     * Tipo de control HTML que se genera definido como TEXT
     */
    public static String TIPO_TEXT = "txt";

    /**
     * Tipo de control HTML que se genera definido como CHECKBUTTON
     */
    public static String TIPO_CHECK = "chk";

    /**
     * Tipo de control HTML que se genera definido como RADIOBUTTON
     */
    public static String TIPO_RADIO = "rb";

    /**
     * Tipo de control HTML que se genera definido como DROPDOWN
     */
    public static String TIPO_SELECT = "sel";

    /**
     * Genera los controles HTML pasados como parámetros
     * 
     * @param aTipo tipo de control que se va a generar
     * @param aName identificador para todos los controles
     * @param aId id que se va a generar
     * @param aClass clase CSS que se usará para los controles
     * @param aStyle estilo CSS que se colocará en la propiedad style
     * @param aMultiple no se utiliza
     * @param aSize no se utiliza
     * @param aValores valores que se van a agregar como opciones
     * @param aValor valor fijo para un solo control
     * @return el grupo de controles HTML en un solo string
     */
    public static String generar(String aTipo, String aName, String aId, String aClass, String aStyle, String aMultiple, String aSize, List aValores,
            String aValor) {

        String plantilla = "";
        String control = "";
        String opcion = "";
        StringBuffer opciones = null;
        String valor = "";

        // aTipo is compared case-insensitively; an unknown type leaves plantilla empty, and the
        // method returns an empty string.
        if (aTipo.equalsIgnoreCase(TIPO_TEXT)) {
            plantilla = "<input type='text' name='<name>' id='<id>' value='<value>' " + "style='<style>' class='<class>'/>\n";

        } else if (aTipo.equalsIgnoreCase(TIPO_CHECK)) {
            plantilla = "<label><input type='checkbox' name='<name>' id='<id>' " + "value='<value>' style='<style>' class='<class>'/>\n";

        } else if (aTipo.equalsIgnoreCase(TIPO_RADIO)) {
            plantilla = "<label><input type='radio' name='<name>' id='<id>' " + "value='<value>' style='<style>' class='<class>'/>\n";

        } else if (aTipo.equalsIgnoreCase(TIPO_SELECT)) {
            plantilla = "<select name='<name>' id='<id>' " + "style='<style>' class='<class>'>\n" + "<opciones>\n" + "</select>\n";
        }

        // Placeholders are replaced before any value is inserted, and every value passes through
        // escaparHtml first. Because of this order, a value that contains "<id>" or "<class>"
        // cannot be expanded a second time.
        plantilla = plantilla.replace("<name>", escaparHtml(aName));
        plantilla = plantilla.replace("<id>", escaparHtml(aId));
        plantilla = plantilla.replace("<style>", escaparHtml(aStyle));
        plantilla = plantilla.replace("<class>", escaparHtml(aClass));

        if (aTipo.equalsIgnoreCase(TIPO_TEXT)) {
            // For a text control only aValor is used, and aValores is ignored.
            control = plantilla + " ";
            control = control.replace("<value>", escaparHtml(aValor));

        } else if (aTipo.equalsIgnoreCase(TIPO_SELECT) || aTipo.equalsIgnoreCase(TIPO_CHECK) || aTipo.equalsIgnoreCase(TIPO_RADIO)) {

            opciones = new StringBuffer();

            // aValores must hold Strings. Any other element type fails the cast with
            // ClassCastException. A null list throws, and an empty list gives a select with no
            // options or no checkbox or radio controls.
            for (int i = 0; i < aValores.size(); i++) {

                valor = (String) aValores.get(i);

                if (aTipo.equalsIgnoreCase(TIPO_SELECT)) {

                    // control is reset to the select template on every pass. Only opciones
                    // accumulates, so the template appears once in the result.
                    control = plantilla + " ";
                    opcion = "<option value='<value>' style='<style>' " + "class='<class>'><descripcion></option>\n";

                    opcion = opcion.replace("<style>", escaparHtml(aStyle));
                    opcion = opcion.replace("<class>", escaparHtml(aClass));
                    opcion = opcion.replace("<value>", escaparHtml(valor));
                    opcion = opcion.replace("<descripcion>", escaparHtml(valor));

                    opciones.append(opcion);

                } else if (aTipo.equalsIgnoreCase(TIPO_CHECK) || aTipo.equalsIgnoreCase(TIPO_RADIO)) {

                    // Each pass appends a fresh copy of the template. The replace on the next
                    // line fills only the copy just added, since earlier copies no longer contain
                    // "<value>".
                    control += plantilla + " ";
                    control = control.replace("<value>", escaparHtml(valor));
                    // The value also takes the place of the "<label>" placeholder, so it is shown
                    // as text before its control.
                    control = control.replace("<label>", escaparHtml(valor));
                }
            }

            if (aTipo.equalsIgnoreCase(TIPO_SELECT)) {
                // The joined options are inserted in one step after the loop, into the select
                // template, which an empty list also gets.
                control = (plantilla + " ").replace("<opciones>", opciones.toString());
            }

            return control;

        }

        return control;

    }

    /**
     * Codifica los caracteres especiales de HTML de un texto.
     * 
     * @param texto texto a codificar
     * @return el texto codificado o null si el texto es null
     */
    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        // The five characters that are significant inside quoted attributes and text are replaced.
        // This matters because the templates quote attributes with single quotes, which are
        // encoded as &#39;.
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
