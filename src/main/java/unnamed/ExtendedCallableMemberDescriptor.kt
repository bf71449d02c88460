/*
 * Joins the CallableMemberDescriptor and DescriptorExtension contracts into one type.
 */
package unnamed

interface ExtendedCallableMemberDescriptor : CallableMemberDescriptor, DescriptorExtension
