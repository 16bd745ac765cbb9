/*
 * Groups one protobuf extension registry with the extension descriptors that attach annotation
 * lists to class, constructor, function, property, enum entry, value parameter, type and type
 * parameter messages. It also holds the descriptor for a property's compile-time constant value.
 */
package metadata.extensions

import proto.ProtoAnnotation
import proto.ProtoClass
import proto.ProtoConstructor
import proto.ProtoEnumEntry
import proto.ProtoFunction
import proto.ProtoPackage
import proto.ProtoProperty
import proto.ProtoType
import proto.ProtoTypeParameter
import proto.ProtoValueParameter

import protobuf.ExtensionRegistry
import protobuf.GeneratedMessage.GeneratedExtension

/**
 * Getter and setter annotations both extend ProtoProperty, so only the descriptor that is read
 * tells them apart. The class is open, so it can be subclassed.
 */
open class MetadataExtensions constructor(
    val extensionRegistry: ExtensionRegistry,
    packageFqName: GeneratedExtension<ProtoPackage, Int>,
    val constructorAnnotation: GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>>,
    val classAnnotation: GeneratedExtension<ProtoClass, List<ProtoAnnotation>>,
    val functionAnnotation: GeneratedExtension<ProtoFunction, List<ProtoAnnotation>>,
    val propertyAnnotation: GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val propertyGetterAnnotation: GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val propertySetterAnnotation: GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val enumEntryAnnotation: GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>>,
    val compileTimeValue: GeneratedExtension<ProtoProperty, ProtoAnnotation.Argument.Value>,
    val parameterAnnotation: GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>>,
    val typeAnnotation: GeneratedExtension<ProtoType, List<ProtoAnnotation>>,
    val typeParameterAnnotation: GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>>
)
