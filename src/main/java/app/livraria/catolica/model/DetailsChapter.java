/*
 * Empty subclass of BaseModel that adds no fields or behaviour.
 */
package app.livraria.catolica.model;

import app.livraria.catolica.base.model.BaseModel;

public class DetailsChapter extends BaseModel {
}
